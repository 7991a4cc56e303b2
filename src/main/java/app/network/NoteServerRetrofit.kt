package app.network

import android.content.Context
import com.priberio.colornote.widget.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit that the note server's APIs are made from, with JSON bodies through Gson. The server's address is the
 * string resource base_url, unless the system property "base_url" is set (the tests and the start command set it to
 * the local server they start).
 */
fun noteServerRetrofit(context: Context): Retrofit = Retrofit.Builder()
    .baseUrl(System.getProperty("base_url") ?: context.getString(R.string.base_url))
    .addConverterFactory(GsonConverterFactory.create())
    .build()
