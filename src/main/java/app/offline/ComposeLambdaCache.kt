package app.offline

/** Composable lambda instance backed by [SlotLambdaFour]. */
val composableLambda: abv.aK = abv.aK(997835932, SlotLambdaFour, false)

/**
 * Each private value refers to the singleton object itself, so no new instance is created.
 */
private val slotLambdaOne = SlotLambdaOne

private val slotLambdaThree = SlotLambdaThree

private val slotLambdaTwo = SlotLambdaTwo
