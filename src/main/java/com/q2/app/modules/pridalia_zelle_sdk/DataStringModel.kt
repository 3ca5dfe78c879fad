/*
 * Holds the inner JSON string that is decoded again into DataModel.
 */
package com.q2.app.modules.pridalia_zelle_sdk

data class DataStringModel(
    var data: String
)
