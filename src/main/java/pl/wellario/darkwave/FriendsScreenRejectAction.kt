/*
 * Click handler asking the view model to reject this friend request, passing its user and id to
 * social.
 */
package pl.wellario.darkwave

internal class FriendsScreenRejectAction(private val model: AppViewModel, private val request: FriendRequest) : () -> Unit {
    override fun invoke() {
        model.social("reject-request", request.user, request.id)
    }
}
