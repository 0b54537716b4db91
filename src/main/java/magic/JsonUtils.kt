/*
 * Converts JSON text to BaseResponse objects and back with Gson. On empty or malformed text, the
 * Safely extensions parse a fixed fallback body with code 201 instead of throwing, so callers
 * check code and msg rather than catching exceptions.
 */
package magic

import android.text.TextUtils
import com.google.gson.Gson

object JsonUtils {

    /**
     * This fallback body has code 201 and a msg naming the failure, and data stays null.
     */
    private const val JSON_SYNTAX_ERROR = "{\"code\":201,\"data\":null,\"msg\":\"JsonSyntaxException\"}"
    private const val BODY_EMPTY_ERROR = "{\"code\":201,\"data\":null,\"msg\":\"bodyEmpty\"}"
    var gson = Gson()


    private fun <T> parseList(resJson: String?, clz: Class<T>): BaseResponse<List<T>> {
        val gson = Gson()
        // These nested type objects give Gson the element class, which erasure removes from T.
        val listType = ParameterizedTypeImpl(MutableList::class.java, clz)
        val responseType = ParameterizedTypeImpl(BaseResponse::class.java, listType)
        return gson.fromJson(resJson, responseType)
    }

    private fun <T> parseObject(resJson: String?, clz: Class<T>): BaseResponse<T> {
        return Gson().fromJson(resJson, ParameterizedTypeImpl(BaseResponse::class.java, clz))
    }

    fun <T> String.parseListSafely(clazz: Class<T>): BaseResponse<List<T>> {
        if (TextUtils.isEmpty(this)) {
            return parseList(BODY_EMPTY_ERROR, clazz)
        }
        return try {
            parseList(this, clazz)
        } catch (e: java.lang.Exception) {
            parseList(JSON_SYNTAX_ERROR, clazz)
        }
    }

    fun <T> String.parseObjectSafely(clazz: Class<T>): BaseResponse<T> {
        if (TextUtils.isEmpty(this)) {
            return parseObject(BODY_EMPTY_ERROR, clazz)
        }
        return try {
            parseObject(this, clazz)
        } catch (e: java.lang.Exception) {
            parseObject(JSON_SYNTAX_ERROR, clazz)
        }
    }

    /**
     * Gson fromJson泛型
     */
    fun <T> String.fromJson2(classOfT: Class<T>): T {
        return Gson().fromJson(this, classOfT)
    }

    /**
     * Gson toJsonString
     */
    fun Any.toJson2(): String {
        return Gson().toJson(this)
    }

}
