/*
 * Gson-mapped holder for one nullable specie_incr string read from JSON.
 */
package com.syradex.lite.vibe.app.lib_commons.model.pay

import com.google.gson.annotations.SerializedName

data class Specie(
  @SerializedName("specie_incr")
  val specieIncr: String?
)
