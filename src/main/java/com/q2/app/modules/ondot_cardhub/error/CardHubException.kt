package com.q2.app.modules.ondot_cardhub.error

/**
 * Exception class created for CardHub specific exceptions
 * @param message message for developer which is used for debugging
 * @param endUserMessage message which should be displayed to end user, can be null
 */
class CardHubException: Exception {
    val endUserMessage: String?
    constructor(message: String): super(message) { this.endUserMessage = null }
    /**
     * Only this constructor can carry text for the end user; the single-argument one leaves it
     * null.
     */
    constructor(message: String, endUserMessage: String?): super(message) { this.endUserMessage = endUserMessage }
}
