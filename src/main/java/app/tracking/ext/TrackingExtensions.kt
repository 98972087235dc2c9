/*
 * Read a screen's action, page or section name, giving "undefined" when the info or that field is
 * null.
 */
package app.tracking.ext

fun AnnotatedScreen.actionNameOrUndefined(): String {
    return screenInfo?.actionName ?: "undefined"

}

fun AnnotatedScreen.pageNameOrUndefined(): String {
    return screenInfo?.pageName ?: "undefined"
}

fun AnnotatedScreen.sectionOrUndefined(): String {
    return screenInfo?.section ?: "undefined"
}
