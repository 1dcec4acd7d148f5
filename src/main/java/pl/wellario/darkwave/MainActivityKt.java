package pl.wellario.darkwave;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.io.File;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import static androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags;

/**
 * The compiled-form entries of the app's composables and lambdas, as the app's code calls them from Kotlin and
 * Java: each forwards to the real code. A restart entry's index is the $changed of the call it repeats.
 */
public final class MainActivityKt {
    private MainActivityKt() {}

    // ---- called from Kotlin -----------------------------------------------------------------------------------------

    public static String tr(AppUiState state, String en, String pl) {
        return LanguageKt.tr(state, en, pl);
    }

    public static void openWeb(Context context, String url, String language) {
        LanguageKt.openWeb(context, url, language);
    }

    public static void SectionTitle(String kicker, String title, Composer composer, int changed) {
        ComponentsKt.SectionTitle(kicker, title, composer, changed);
    }

    public static void EmptyState(String glyph, String title, String message, Composer composer, int changed) {
        ComponentsKt.EmptyState(glyph, title, message, composer, changed);
    }

    public static void Splash(String language, Composer composer, int changed) {
        HomeScreenKt.Splash(language, composer, changed);
    }

    public static void AuthScreen(AppUiState state, AppViewModel model, Composer composer, int changed) {
        AuthScreenKt.AuthScreen(state, model, composer, changed);
    }

    public static void HomeScreen(AppUiState state, AppViewModel model, Composer composer, int changed) {
        HomeScreenKt.HomeScreen(state, model, composer, changed);
    }

    public static void UpdatePrompt(AppUpdate update, String language, Function0 onDismiss, Composer composer, int changed) {
        UpdatePromptKt.UpdatePrompt(update, language, onDismiss, composer, changed);
    }

    public static void NativeCallOverlay(NativeCallState callState, String language, AppViewModel model, Composer composer, int changed) {
        NativeCallOverlayKt.NativeCallOverlay(callState, language, model, composer, changed);
    }

    public static void MessageBubble(ChatMessage message, AppUiState state, AppViewModel model, Composer composer, int changed) {
        ConversationScreenKt.MessageBubble(message, state, model, composer, changed);
    }

    /** The report details' getter. */
    public static String ConversationScreen$lambda$138(MutableState reportDetails) {
        return ConversationScreenKt.getReportDetails(reportDetails);
    }

    /** The report details' setter. */
    public static void ConversationScreen$lambda$139(MutableState reportDetails, String value) {
        ConversationScreenKt.setReportDetails(reportDetails, value);
    }

    /** The voice recorder's getter. */
    public static MediaRecorder ConversationScreen$lambda$141(MutableState recorder) {
        return (MediaRecorder) recorder.getValue();
    }

    /** The recording file's getter. */
    public static File ConversationScreen$lambda$144(MutableState recordingFile) {
        return (File) recordingFile.getValue();
    }

    /** The app state's getter. */
    public static AppUiState DarkwaveApp$lambda$0(State state) {
        return (AppUiState) state.getValue();
    }

    /** The call state's getter. */
    public static NativeCallState DarkwaveApp$lambda$1(State callState) {
        return (NativeCallState) callState.getValue();
    }

    // ---- restart entries ------------------------------------------------------------------------------------------

    public static Object uiStateContent(AppUiState state, int index, Composer composer, int changed) {
        HomeScreenKt.Notice(state, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object viewModelContent(AppViewModel model, int index, Composer composer, int changed) {
        HomeScreenKt.DarkwaveApp(model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object textToggleContent(String label, boolean active, String glyph, Function0 onClick, int index, Composer composer, int changed) {
        NativeCallOverlayKt.CallToggle(label, active, glyph, onClick, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object videoTrackContent(VideoTrack track, EglBase.Context eglContext, boolean mirror, Modifier modifier, int index, Composer composer, int changed) {
        NativeCallOverlayKt.VideoView(track, eglContext, mirror, modifier, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object scopedToggleContent(RowScope scope, String label, boolean active, Function0 onClick, int index, Composer composer, int changed) {
        NativeCallOverlayKt.CameraToggle(scope, label, active, onClick, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    /** SettingsRow's restart entry: count is its $changed, index its $default. */
    public static Object textRowContent(String icon, String label, String value, boolean destructive, Function0 onClick, int count, int index, Composer composer, int changed) {
        ComponentsKt.SettingsRow(icon, label, value, destructive, onClick, composer, updateChangedFlags(count | 1), index);
        return Unit.INSTANCE;
    }

    /** A home tab's restart entry: count is its $changed. */
    public static Object scopedTextRowContent(RowScope scope, String icon, String label, boolean selected, int count, Function0 onClick, int index, Composer composer, int changed) {
        HomeScreenKt.TabItem(scope, icon, label, selected, onClick, composer, updateChangedFlags(count | 1));
        return Unit.INSTANCE;
    }

    public static Object textPairContent(String kicker, String title, int index, Composer composer, int changed) {
        ComponentsKt.SectionTitle(kicker, title, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object textCallbackContent(String language, kotlin.jvm.functions.Function1 onLanguageChange, int index, Composer composer, int changed) {
        ComponentsKt.LanguageToggle(language, onLanguageChange, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object textTripleContent(String glyph, String title, String message, int index, Composer composer, int changed) {
        ComponentsKt.EmptyState(glyph, title, message, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object primaryTextContent(String language, int index, Composer composer, int changed) {
        HomeScreenKt.Splash(language, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object secondaryTextContent(String text, int index, Composer composer, int changed) {
        FriendsScreenKt.SmallLabel(text, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object callContent(NativeCallState callState, String language, AppViewModel model, int index, Composer composer, int changed) {
        NativeCallOverlayKt.NativeCallOverlay(callState, language, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object conversationContent(Conversation conversation, String language, Function0 onClick, int index, Composer composer, int changed) {
        ChatsScreenKt.ConversationRow(conversation, language, onClick, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object messageContent(ChatMessage message, AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        ConversationScreenKt.MessageBubble(message, state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object updateContent(AppUpdate update, String language, Function0 onDismiss, int index, Composer composer, int changed) {
        UpdatePromptKt.UpdatePrompt(update, language, onDismiss, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object profileContent(Profile profile, AppUiState state, Function2 trailing, int index, Composer composer, int changed) {
        FriendsScreenKt.PersonRow(profile, state, trailing, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    // ---- the screens that take (state, model), by ScreenStateComposable's kind -------------------------------------

    public static Object firstScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        AuthScreenKt.AuthScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object secondScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        HomeScreenKt.HomeScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object thirdScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        ChatsScreenKt.ChatsScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object fourthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        ConversationScreenKt.ConversationScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object fifthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        FriendsScreenKt.FriendsScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object sixthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        ForumScreenKt.ForumScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object seventhScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        ProfileScreenKt.ProfileScreen(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object eighthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        AuthScreenKt.SignInForm(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object ninthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        AuthScreenKt.RegisterForm(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    public static Object tenthScreenContent(AppUiState state, AppViewModel model, int index, Composer composer, int changed) {
        HomeScreenKt.CallButtons(state, model, composer, updateChangedFlags(index | 1));
        return Unit.INSTANCE;
    }

    // ---- list contents, keys and other lambdas --------------------------------------------------------------------

    public static Object mainContent(AppUiState state, AppViewModel model, kotlin.jvm.functions.Function2 innerContent, MutableState composable, Context context, MutableState composable2, MutableState composable3, MutableState screen, MutableState destination, MutableState saveLabel, MutableState oldPassword, MutableState newPassword, MutableState confirmPassword, MutableState camera2, LazyListScope scope) {
        ProfileScreenKt.profileItems(scope, state, model, innerContent, composable, context, composable2, composable3, screen, destination, saveLabel, oldPassword, newPassword, confirmPassword, camera2);
        return Unit.INSTANCE;
    }

    public static Object stateContextContent(AppUiState state, Context context, LazyListScope scope) {
        ForumScreenKt.forumItems(scope, state, context);
        return Unit.INSTANCE;
    }

    /** The voice recorder's cleanup when the conversation goes. */
    public static Object stateEffect(MutableState recorder, MutableState recordingFile, DisposableEffectScope scope) {
        return new RecorderDisposable(scope, recorder, recordingFile);
    }

    /** The draft's send action of the keyboard. */
    public static Object handleStateEvent(AppViewModel model, MutableState draft, KeyboardActionScope scope) {
        model.sendMessage(ConversationScreenKt.getDraft(draft));
        ConversationScreenKt.setDraft(draft, "");
        return Unit.INSTANCE;
    }

    /** The picked file, sent as an attachment (none when the picker was left). */
    public static Object onUriSelected(AppViewModel model, MutableState draft, Uri uri) {
        if (uri != null) model.sendAttachment(uri);
        return Unit.INSTANCE;
    }

    /** The file picker's launch. */
    public static Object launchAction(ManagedActivityResultLauncher picker) {
        picker.launch("*/*");
        return Unit.INSTANCE;
    }

    public static Object provideInitialValue() {
        return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static Object provideDefaultValue() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public static Object onPermissionResults(boolean video, AppViewModel model, Context context, Map results) {
        NativeCallOverlayKt.onPermissionResults(video, model, context, results);
        return Unit.INSTANCE;
    }

    public static Object createVideoRenderer(EglBase.Context eglContext, boolean mirror, VideoTrack track, Context context) {
        return NativeCallOverlayKt.createVideoRenderer(eglContext, mirror, track, context);
    }

    /** The update of a call's video view: it shows the track it is given. */
    public static Object updateVideoRenderer(VideoTrack track, SurfaceViewRenderer renderer) {
        track.addSink(renderer);
        return Unit.INSTANCE;
    }

    /** A text callback that hands the text on to another. */
    public static Object forwardText(Function1 target, String text) {
        target.invoke(text);
        return Unit.INSTANCE;
    }

    public static Object friendRequestItemKey(FriendRequest request) {
        return "request-" + request.getId();
    }

    public static Object friendItemKey(Profile profile) {
        return "contact-" + profile.getId();
    }

    public static Object profileItemKey(Profile profile) {
        return "member-" + profile.getId();
    }

    public static Object chatMessageItemKey(ChatMessage message) {
        return message.getId();
    }

    public static Object conversationItemKey(Conversation conversation) {
        return conversation.getId();
    }

    public static Object forumThreadItemKey(ForumThread thread) {
        return thread.getId();
    }
}
