package com.q2.app.modules.ondot_cardhub.error

/**
 * This class is created specifically for errors which occur while launching cardHub.
 */
class CardHubLaunchException(message: String): Exception(message)
