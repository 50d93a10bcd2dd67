package app.offline

/** Composable lambda instance backed by [ComposeLambdaFive]. */
val composableLambdaFive: abv.aK = abv.aK(-813639903, ComposeLambdaFive, false)
