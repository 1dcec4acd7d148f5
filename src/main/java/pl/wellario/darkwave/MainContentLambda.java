package pl.wellario.darkwave;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

public final class MainContentLambda
implements Function1 {
    public final AppUiState state;
    public final AppViewModel model;
    public final kotlin.jvm.functions.Function2 innerContent;
    public final MutableState composable;
    public final Context context;
    public final MutableState composable2;
    public final MutableState composable3;
    public final MutableState screen;
    public final MutableState destination;
    public final MutableState saveLabel;
    public final MutableState oldPassword;
    public final MutableState newPassword;
    public final MutableState confirmPassword;
    public final MutableState camera2;

    /**
     * The constructor takes innerContent first, but mainContent receives state, model and
     * innerContent in that order. Many parameters share the type MutableState, so a reordering slips past
     * the compiler.
     */
    public MainContentLambda(kotlin.jvm.functions.Function2 innerContent, AppUiState state, MutableState composable, AppViewModel model, Context context, MutableState composable2, MutableState composable3, MutableState screen, MutableState destination, MutableState saveLabel, MutableState oldPassword, MutableState newPassword, MutableState confirmPassword, MutableState camera2) {
        this.state = state;
        this.model = model;
        this.innerContent = innerContent;
        this.composable = composable;
        this.context = context;
        this.composable2 = composable2;
        this.composable3 = composable3;
        this.screen = screen;
        this.destination = destination;
        this.saveLabel = saveLabel;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.camera2 = camera2;
    }

    /**
     * There is no kind here. The only argument is always cast to LazyListScope, and every stored field is
     * forwarded unchanged.
     */
    @Override
    public final Object invoke(Object object) {
        LazyListScope layoutScope = (LazyListScope)object;
        return MainActivityKt.mainContent(this.state, this.model, this.innerContent, this.composable, this.context, this.composable2, this.composable3, this.screen, this.destination, this.saveLabel, this.oldPassword, this.newPassword, this.confirmPassword, this.camera2, layoutScope);
    }
}
