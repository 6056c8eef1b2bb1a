package com.taptap.sdk.update.bean

import kotlinx.serialization.Serializable

/** An entry of a force-update result's links; the module reads none of its fields. */
@Serializable
class UpdateFuncLink
