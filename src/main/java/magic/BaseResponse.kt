/*
 * Holds a response's code, optional payload and message, with a readable string form.
 */
package magic

class BaseResponse<T> {
    var code = 0
    var data: T? = null
    var msg: String? = null

    override fun toString(): String {
        return "BaseResponse{" +
                "code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}'
    }
}
