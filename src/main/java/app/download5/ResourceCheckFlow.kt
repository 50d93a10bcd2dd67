/*
 * Runs a type-specific check on the flow's project before calling the remaining steps. Types 6 and
 * 7 go through ExtendProcessor when the project is a main package or its extend marks it as a sub
 * package. Type 2 with customId "000000" runs a MigrateTask over the locally stored projects.
 */
package app.download5

import app.offline2.OfflineHolder
import app.garvefen.sync.ExtendProcessor
import app.garvefen.sync.MigrateTask
import com.syradex.lib.offline_resource.flow.ResourceFlow
import com.syradex.lib.offline_resource.model.ResourceConfigKt.isMainPackage

class ResourceCheckFlow(
    private val flow: ResourceFlow
) : ResourceFlow.Step {
    override suspend fun execute() {
        val params = flow.project
        // Any other type does no check and goes straight to runSteps.
        when (params.type) {
            6, 7 -> {
                // isSubPackage must equal exactly 1; a null extend fails this test.
                if (isMainPackage(params) || params.extend?.isSubPackage == 1
                ) {
                    val checker = ExtendProcessor(params)
                    checker.execute()
                }
            }

            2 -> {
                val id = params.extend?.customId
                if (id == "000000") {
                    // decode the obfuscated literal
                    val commonParam = String("8".map { c ->
                        val code = c.code
                        // The same character shift as in ProjectSaveFlow, applied to a
                        // one-character literal.
                        if (code in 33..127) (Math.floorMod(code - 37, 94) + 33).toChar() else c
                    }.toCharArray())
                    // loadLocalConfig may return null, so the task can receive a null project
                    // list.
                    val task = MigrateTask(
                        OfflineHolder.resourceManager.loadLocalConfig()?.projects,
                        commonParam
                    )
                    task.execute()
                }
            }
        }
        flow.runSteps()
    }
}
