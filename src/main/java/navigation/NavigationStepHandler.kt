/*
 * Contract for a component that acts on one StepData.
 */
package navigation

interface NavigationStepHandler {
    fun handleStep(step: StepData)
}
