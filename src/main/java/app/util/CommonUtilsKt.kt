/*
 * Small helpers used across the app: most build text by appending values to a StringBuilder or
 * joining strings, where a null argument becomes the text "null". Others put fresh lists into
 * maps, wrap list-item and view classes in ClassMatchDelegate, set up Retrofit services, show
 * dialogs and create RxJava values. For Retrofit, configureRetrofit sets the client and base URL,
 * and createService then adds the Jackson converter and builds. For dialogs, createDialogView
 * makes the view, showDialogView shows it and returns the window, and setWindowBackgroundColor can
 * then paint that window.
 */
@file:JvmName("CommonUtilsKt")

package app.util

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.adapter.ViewBinder
import app.databinding2.DialogViewBinding
import app.homeowner.edit.HomeOwnerEditViewModel
import app.marketsnapshot.HomeOwnerPropertyItem
import c.a.a.c.dialog.DialogView
import c.a.a.c.dialog.DialogViewModel

import com.fasterxml.jackson.databind.ObjectMapper

import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import app.calculator.viewmodel.ApiClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * StringBuilder.append of a null String appends "null", so builderOf(null) holds "null".
 */
fun builderOf(text: String?): StringBuilder = StringBuilder().append(text)

/**
 * For example, ("id=", 7, ";") builds "id=7;".
 */
fun builderOfIntBetween(prefix: String?, number: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(number).append(suffix)

fun builderOfTwoIntsBetween(prefix: String?, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
        StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)

fun builderOfTwo(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

/**
 * Any list already under key is replaced. The returned list is the same one stored in the map, so
 * items added to it later show up in the map.
 */
fun <K, V> putNewList(map: LinkedHashMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map.put(key, list)
    return list
}

fun <K, V> putNewListInMap(map: MutableMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map.put(key, list)
    return list
}

/**
 * Returns a one-element list holding a delegate for this model/view class pair.
 */
fun <TModel : ListItem, TView> classMatchListOf(first: Class<TModel>, second: Class<TView>): List<ClassMatchDelegate<TModel, TView>> where TView : ViewBinder<TModel>, TView : View =
        listOf(ClassMatchDelegate(first, second))

fun createDialogView(dialog: Dialog, viewModel: DialogViewModel, message: String): DialogView =
        DialogView(dialog)

/**
 * createClient is called on each invocation. The same builder is returned so createService can
 * finish it.
 */
fun configureRetrofit(apiClient: ApiClient, builder: Retrofit.Builder, baseUrl: String): Retrofit.Builder =
        builder.client(apiClient.httpProvider.createClient()).baseUrl(baseUrl)

/**
 * color is a packed ARGB int wrapped in a ColorDrawable.
 */
fun setWindowBackgroundColor(color: Int, window: Window) {
    window.setBackgroundDrawable(ColorDrawable(color))
}

/**
 * The reader must read the two ints in this order. A null second throws NullPointerException after
 * first has already been written.
 */
fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
    parcel.writeInt(first)
    parcel.writeInt(second!!)
}

/**
 * Only toAdd joins the composite. If the composite is already disposed, RxJava disposes toAdd at
 * once.
 */
fun addDisposable(
        disposable: Disposable,
        disposableMessage: String,
        composite: CompositeDisposable,
        compositeMessage: String,
        toAdd: Disposable
) {
    composite.add(toAdd)
}

/**
 * The caller's builder is changed: the fragment's text, or "null", is appended before the whole
 * builder is logged at debug level under tag.
 */
fun logFragment(builder: StringBuilder, fragment: Fragment?, tag: String?) {
    builder.append(fragment)
    Log.d(tag, builder.toString())
}

fun appendWithSeparator(builder: StringBuilder, first: String?, separator: Char, second: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
}

/**
 * The field picks its bits out of the packed flags int and reads them as a boolean.
 */
fun readBooleanFlag(field: Flags.BooleanFlagField, flags: Int, message: String): Boolean = field.get(flags)

/**
 * Subscribers get onError with a new Throwable carrying message, which may be null.
 */
fun errorSingle(message: String?, resultMessage: String): Single<Any?> = Single.error(Throwable(message))

/**
 * A PublishSubject gives each subscriber only the items emitted after it subscribes.
 */
fun newSubject(message: String): PublishSubject<Any?> = PublishSubject.create()

/**
 * For example, index 2 with offset -1 reads list[1]. A sum outside the list throws
 * IndexOutOfBoundsException.
 */
fun <T> getAtOffset(index: Int, offset: Int, list: List<T>, message: String): T = list[index + offset]

/**
 * Retrofit's build() throws if no base URL was set, so the builder must first pass through
 * configureRetrofit.
 */
fun <T> createService(mapper: ObjectMapper, builder: Retrofit.Builder, service: Class<T>): T =
        builder.addConverterFactory(JacksonConverterFactory.create(mapper)).build().create(service)

/**
 * An index outside text throws before function runs.
 */
fun invokeOnChar(text: CharSequence, index: Int, function: (Char) -> Any?): Any? = function(text[index])

// Shifts value by origin, scales it and adds offset.
fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float = (value - origin) * scale + offset

/**
 * A null text becomes "null", so lengthPlus(null, 2) returns 6.
 */
fun lengthPlus(text: String?, extra: Int): Int = text.toString().length + extra

/**
 * capacity only sizes the initial buffer, and a negative value throws NegativeArraySizeException.
 */
fun joinIntWithCapacity(capacity: Int, text: String?, number: Int): String =
        StringBuilder(capacity).append(text).append(number).toString()

fun joinWithCapacity(capacity: Int, first: String?, second: String?): String =
        StringBuilder(capacity).append(first).append(second).toString()

fun joinThreeWithCapacity(capacity: Int, first: String?, second: String?, third: String?): String =
        StringBuilder(capacity).append(first).append(second).append(third).toString()

fun kotlinClassName(activity: FragmentManager, message: String, type: Class<*>): String =
        Reflection.getOrCreateKotlinClass(type).toString()

/**
 * Mutates builder. A missing adapter or layout manager prints as "null".
 */
fun appendRecyclerViewLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
    return builder.toString()
}

/**
 * Resources.getString throws Resources.NotFoundException for an unknown resId.
 */
fun getEditString(viewModel: HomeOwnerEditViewModel, resId: Int, message: String): String =
        viewModel.resources.getString(resId)

fun getItemString(item: HomeOwnerPropertyItem, resId: Int, message: String): String =
        item.resources.getString(resId)

/**
 * Class.name is the binary name, so a nested class appears as "a.Outer$Inner".
 */
fun appendClassName(type: Class<*>, builder: StringBuilder): String {
    builder.append(type.name)
    return builder.toString()
}

fun appendClassNameAndSuffix(type: Class<*>, builder: StringBuilder, suffix: String?): String {
    builder.append(type.name)
    builder.append(suffix)
    return builder.toString()
}

/**
 * A null text gives "null5" for concatInt(null, 5).
 */
fun concatInt(text: String?, number: Int): String = text + number

/**
 * Pending bindings run first so the view shows its bound values. The content is set before show().
 * The returned window may be null.
 */
fun showDialogView(binding: DialogViewBinding, dialog: Dialog, view: DialogView): Window? {
    binding.executePendingBindings()
    dialog.setContentView(view)
    dialog.show()
    return dialog.window
}

fun concatIntBetween(prefix: String?, number: Int, suffix: String?): String = prefix + number + suffix

fun concatLong(text: String?, value: Long): String = text + value

fun concatUri(text: String?, uri: Uri?): String = text + uri

fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String = prefix + fragment + suffix

fun concatObject(text: String?, value: Any?): String = text + value

fun concatStrings(first: String?, second: String?): String = first + second

fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

fun appendIntAndSuffix(builder: StringBuilder, number: Int, suffix: String?): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
}

/**
 * A null number is appended as "null".
 */
fun appendIntegerAndSuffix(builder: StringBuilder, number: Int?, suffix: String?): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * The delegate is built from matchFrom and matchTo.
 */
fun <TModel : ListItem, TView> classMatchDelegateOf(
        first: Class<*>,
        firstMessage: String,
        second: Class<*>,
        secondMessage: String,
        matchFrom: Class<TModel>,
        matchTo: Class<TView>
): ClassMatchDelegate<TModel, TView> where TView : ViewBinder<TModel>, TView : View = ClassMatchDelegate(matchFrom, matchTo)

/**
 * The list appears in its toString form, such as "[1, 2]".
 */
fun appendListAndSuffix(builder: StringBuilder, list: List<*>?, suffix: String?): String {
    builder.append(list)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Appends "true" or "false".
 */
fun appendBooleanAndSuffix(builder: StringBuilder, value: Boolean, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}
