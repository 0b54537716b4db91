/*
 * Collects type arguments in call order and hands them, with the raw class, to Gson's
 * TypeToken.getParameterized.
 */
package magic

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Builds a generic type such as BaseNetBean<String> for parsing replies. */
class ParameterizedTypeBuilder private constructor(private val raw: Class<*>) {
    private val arguments = ArrayList<Type>()

    fun addTypeArgument(type: Type) = apply { arguments.add(type) }

    /**
     * Each call builds a new Type from the arguments added so far. For example, BaseNetBean plus
     * UserInfoBean gives BaseNetBean<UserInfoBean>.
     */
    fun build(): Type = TypeToken.getParameterized(raw, *arguments.toTypedArray()).type

    companion object {
        @JvmStatic
        fun newBuilder(raw: Class<*>) = ParameterizedTypeBuilder(raw)
    }
}
