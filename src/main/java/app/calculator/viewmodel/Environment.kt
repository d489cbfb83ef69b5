/*
 * Lists the deployment environments, each paired with a lowercase label.
 */
package app.calculator.viewmodel

enum class Environment(label: String) {

    DEV("dev"),
    PROD("prod"),
    STAGE("stage"),
    QA("qa")
}
