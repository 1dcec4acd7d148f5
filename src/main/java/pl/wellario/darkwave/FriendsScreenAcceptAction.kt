/*
 * Click handler asking the view model to accept this friend request, passing its user and id to
 * social.
 */
package pl.wellario.darkwave

internal class FriendsScreenAcceptAction(private val model: AppViewModel, private val request: FriendRequest) : () -> Unit {
    override fun invoke() {
        model.social("accept-request", request.user, request.id)
    }
}
