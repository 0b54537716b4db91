/*
 * Declares a Retrofit multipart POST to a URL supplied per call. It carries named text parts, a
 * list of image parts and one extra image part. The returned Call does nothing until the caller
 * executes or enqueues it, and Retrofit omits any part whose value is null.
 */
package magic

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface FeedbackService {
    @POST
    @Multipart
    fun submitFeedback(
        @Url url: String,
        @Part(value = "feedbackType") feedbackType: RequestBody?,
        @Part(value = "feedbackContent") feedbackContent: RequestBody?,
        @Part(value = "contact") contact: RequestBody?,
        @Part(value = "romVersion") s_version: RequestBody?,
        @Part imageList: List<MultipartBody.Part>?,
        @Part image: MultipartBody.Part?
    ): Call<String>
}
