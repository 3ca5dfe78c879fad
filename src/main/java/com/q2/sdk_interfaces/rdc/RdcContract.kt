package com.q2.sdk_interfaces.rdc

/**
 * The remote deposit capture that the host offers its modules; no module calls into it yet.
 */
interface RdcContract
