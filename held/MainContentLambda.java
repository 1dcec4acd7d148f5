package pl.wellario.darkwave;

import J.b0_2;

import android.content.Context;

import s3.c_2;

import u.p_2;

public final class MainContentLambda
implements c_2 {
    public final AppUiState state;
    public final AppViewModel model;
    public final s3.e_2 innerContent;
    public final b0_2 composable;
    public final Context context;
    public final b0_2 composable2;
    public final b0_2 composable3;
    public final b0_2 screen;
    public final b0_2 destination;
    public final b0_2 saveLabel;
    public final b0_2 oldPassword;
    public final b0_2 newPassword;
    public final b0_2 confirmPassword;
    public final b0_2 camera2;

    /**
     * The constructor takes innerContent first, but mainContent receives state, model and
     * innerContent in that order. Many parameters share the type b0_2, so a reordering slips past
     * the compiler.
     */
    public MainContentLambda(s3.e_2 innerContent, AppUiState state, b0_2 composable, AppViewModel model, Context context, b0_2 composable2, b0_2 composable3, b0_2 screen, b0_2 destination, b0_2 saveLabel, b0_2 oldPassword, b0_2 newPassword, b0_2 confirmPassword, b0_2 camera2) {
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
     * There is no kind here. The only argument is always cast to u.p_2, and every stored field is
     * forwarded unchanged.
     */
    @Override
    public final Object invoke(Object object) {
        p_2 layoutScope = (p_2)object;
        return MainActivityKt.mainContent(this.state, this.model, this.innerContent, this.composable, this.context, this.composable2, this.composable3, this.screen, this.destination, this.saveLabel, this.oldPassword, this.newPassword, this.confirmPassword, this.camera2, layoutScope);
    }
}
