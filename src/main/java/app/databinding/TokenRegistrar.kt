/*
 * Callback that sends a received push token, paired with the stored user id, through the handler's
 * application alerts service.
 */
package app.databinding

/**
 * Token registrar for firebase push tokens.
 */
class TokenRegistrar(private val userId: String, private val registrar: LoginTokenHandler<*>) : Function1<String, Unit> {
    override operator fun invoke(token: String) {
        registrar.application.alertsService.sendNotificationToken(userId, token)
    }
}
