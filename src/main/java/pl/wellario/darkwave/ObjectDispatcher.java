/*
 * Maps one argument through a function chosen by kind. Kinds 0 and 1 compute slide offsets from an
 * Integer, 2 builds a content transform, and 3 converts a Byte. Kinds 4 to 8 produce list item
 * keys for friend requests, friends, chat messages, conversations and profiles, and any other kind
 * keys a ForumThread.
 */
package pl.wellario.darkwave;

import kotlin.jvm.functions.Function1;

public final class ObjectDispatcher
implements Function1 {
    /**
     * Kinds 5 and 8 both take a Profile but call different key functions, so the two are not
     * interchangeable.
     */
    public final int kind;

    public ObjectDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return DarkwaveAppContent.Companion.slideInOffset((Integer)object);
            }
            case 1: {
                return DarkwaveAppContent.Companion.slideOutOffset((Integer)object);
            }
            case 2: {
                return DarkwaveAppContent.Companion.createContentTransform((androidx.compose.animation.AnimatedContentTransitionScope)object);
            }
            case 3: {
                return UpdateInstaller.convertByte((Byte)object);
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
        // Fallback for kind 9 and for any value outside 0 to 8. An argument that is not a
        // ForumThread throws ClassCastException.
        return MainActivityKt.forumThreadItemKey((ForumThread)object);
    }
}
