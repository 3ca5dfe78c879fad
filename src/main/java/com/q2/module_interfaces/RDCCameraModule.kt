package com.q2.module_interfaces

/**
 * The check camera of remote deposit capture.
 */
interface RDCCameraModule {
    /** Why a capture ended without images, as shown to the user. */
    data class ErrorInfo(val title: String?, val message: String?)
}

/** The RDC screens name the same error under the package. */
typealias ErrorInfo = RDCCameraModule.ErrorInfo
