package pl.wellario.darkwave;

import s3.c_2;

/**
 * Picks its target by kind. Kinds 0 to 8 go to the listed calls, and any other value, including
 * negatives, goes to forumThreadItemKey. The argument is cast to that target's type, so a kind
 * paired with the wrong argument throws ClassCastException.
 */
public final class ObjectDispatcher
implements c_2 {
    public final int kind;

    public ObjectDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return pl.wellario.darkwave.MainActivityKt$DarkwaveApp$1.slideInOffset$lambda$7((Integer)object);
            }
            case 1: {
                return pl.wellario.darkwave.MainActivityKt$DarkwaveApp$1.slideOutOffset$lambda$8((Integer)object);
            }
            case 2: {
                return pl.wellario.darkwave.MainActivityKt$DarkwaveApp$1.createContentTransform$lambda$12((androidx.compose.animation.AnimatedContentTransitionScope)object);
            }
            case 3: {
                return UpdateInstaller$download$2.convertByte((Byte)object);
            }
            case 4: {
                return MainActivityKt.friendRequestItemKey((FriendRequest)object);
            }
            case 5: {
                return MainActivityKt.friendItemKey((Profile)object);
            }
            case 6: {
                return MainActivityKt.chatMessageItemKey((ChatMessage)object);
            }
            case 7: {
                return MainActivityKt.conversationItemKey((Conversation)object);
            }
            case 8: {
                return MainActivityKt.profileItemKey((Profile)object);
            }
        }
        return MainActivityKt.forumThreadItemKey((ForumThread)object);
    }
}
