package service

/**
 * The analysis plugin's route (RalraTia): how many results its tracking has found. A build
 * without the plugin registers no implementation, and CountdownPresenter then counts zero.
 */
interface AnalysisService {
    fun getResultCount(): Int
}
