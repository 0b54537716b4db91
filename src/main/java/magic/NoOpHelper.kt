package magic

/**
 * 实用方法，不执行任何操作。
 */
fun doNothing() {
}
