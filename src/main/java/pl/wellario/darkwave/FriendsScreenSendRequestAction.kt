/*
 * Click handler asking the view model to send this member a friend request.
 */
package pl.wellario.darkwave

internal class FriendsScreenSendRequestAction(private val model: AppViewModel, private val member: Profile) : () -> Unit {
    override fun invoke() {
        model.social("send-request", member)
    }
}
