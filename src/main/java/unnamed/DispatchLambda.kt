/*
 * Routes one callback argument to a handler chosen by an integer kind, and each handler pairs two
 * captured values with that argument. The branches cover list clicks that forward a captured or
 * positional item, and Room reads and inserts on the generation_history table. They also cover
 * image-load results that swap a progress bar for content, and the remaining branches are
 * delegated to libraryLambda, libraryMethod or the two private helpers at the end. These include
 * Play Services credential controllers, coroutine futures and handlers, OkHttp's cache, Paging and
 * Navigation. A DispatchLambda fixes its kind and captures when it is built, holds no mutable
 * state of its own, and may be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.CancellationSignal
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import androidx.paging.MutableCombinedLoadStateCollection
import androidx.recyclerview.widget.RecyclerView
import com.weldevio.gengerator.net.response.TaskResult
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.net.response.BaseInfoData
import com.weldevio.gengerator.net.response.CategoryListItem
import com.weldevio.gengerator.net.response.DeviceHistoryItem
import com.weldevio.gengerator.net.response.HistoryItem
import com.weldevio.gengerator.net.response.HistoryParams
import com.weldevio.gengerator.net.response.HistoryTemplateParams
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.template.AIGenActivity
import com.weldevio.gengerator.ui.template.MoreTemplateActivity
import java.io.IOException
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import okhttp3.internal.cache.DiskLruCache

/**
 * One function object serves many callbacks: kind picks the branch, first and second are the
 * captured values, and arg is the call argument. Each branch casts to fixed types, so a mismatched
 * capture throws ClassCastException. A kind outside 0 to 28, negatives included, runs the else
 * branch.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    /**
     * Returns Unit for the UI branches, a HistoryItem or null for kind 13, a list for kind 15, and
     * whatever the delegated call yields for the library branches. Casting arg happens before any
     * work, so a wrong or null argument fails before side effects start, even where the argument
     * is then ignored.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The clicked view is cast but unused: the device item captured when the listener
                // was built is what reaches onItemClick, not anything read from the view.
                val adapter = first as DeviceAdapter
                val item = second as DeviceHistoryItem
                val it = arg as View
                adapter.onItemClick.invoke(item)
                return Unit
            }

            // The captured SQL text and its bind arguments travel with the database passed in as
            // arg, so the statement runs on whatever database the caller supplies at call time.
            1 -> return libraryLambda(AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase::class.java, "execSQL\$lambda\$8",
                first as String,
                second as Array<out Any?>,
                arg as SupportSQLiteDatabase
            )

            // Kinds 2 to 8 share one shape: a CancellationSignal, the controller that owns it, and
            // the Play Services result are forwarded to libraryLambda, named by the controller's
            // class and a member name.
            2 -> return libraryLambda(CreateDigitalCredentialController::class.java, "invokePlayServices\$lambda\$0",
                first as CancellationSignal,
                second as CreateDigitalCredentialController,
                arg as CreateCredentialHandle
            )

            3 -> return libraryLambda(CreatePasswordCredentialController::class.java, "invokePlayServices\$lambda\$0",
                first as CancellationSignal,
                second as CreatePasswordCredentialController,
                arg as CreateCredentialHandle
            )

            4 -> return libraryLambda(CredentialProviderBeginSignInController::class.java, "invokePlayServices\$lambda\$0",
                first as CancellationSignal,
                second as CredentialProviderBeginSignInController,
                arg as BeginSignInResult
            )

            5 -> return libraryLambda(CredentialProviderCreatePasswordController::class.java, "invokePlayServices\$lambda\$0",
                first as CancellationSignal,
                second as CredentialProviderCreatePasswordController,
                arg as SavePasswordResult
            )

            // Here the Play Services result arrives as a PendingIntent rather than a credential
            // handle, so callers must pass an intent for this kind.
            6 -> return libraryLambda(CredentialProviderCreatePublicKeyCredentialController::class.java, "invokePlayServices\$lambda\$2",
                first as CancellationSignal,
                second as CredentialProviderCreatePublicKeyCredentialController,
                arg as PendingIntent
            )

            7 -> return libraryLambda(CredentialProviderGetDigitalCredentialController::class.java, "invokePlayServices\$lambda\$0",
                first as CancellationSignal,
                second as CredentialProviderGetDigitalCredentialController,
                arg as PendingGetCredentialHandle
            )

            // This kind also takes a PendingIntent as arg, unlike kinds 2, 3, 4, 5 and 7.
            8 -> return libraryLambda(CredentialProviderGetSignInIntentController::class.java, "invokePlayServices\$lambda\$1",
                first as CancellationSignal,
                second as CredentialProviderGetSignInIntentController,
                arg as PendingIntent
            )

            // The IOException is accepted only to fit the callback shape; detachEditor ignores it
            // and only detaches the editor under the cache's lock.
            9 -> return detachEditor(
                first as DiskLruCache,
                second as DiskLruCache.Editor,
                arg as IOException
            )

            // The class is looked up by name at run time, so the call throws
            // ClassNotFoundException if kotlinx-coroutines' future support is not on the
            // classpath.
            10 -> return libraryLambda(Class.forName("kotlinx.coroutines.future.FutureKt"), "asCompletableFuture\$lambda\$1",
                first as CompletableFuture<*>,
                second as Deferred<*>,
                arg as Throwable
            )

            11 -> {
                val adapter = first as GenerationHistoryAdapter
                val history = second as HistoryItem
                val it = arg as View

                // The captured history item is handed to adapter.onHistoryClick, and the clicked view
                // is not used.
                adapter.onHistoryClick.invoke(history)
                return Unit
            }

            // The handler context, the Runnable it was asked to resume, and the cancellation cause
            // are forwarded together, so the cause can reach code tied to that handler.
            12 -> return libraryLambda(HandlerContext::class.java, "scheduleResumeAfterDelay\$lambda\$2",
                first as HandlerContext,
                second as Runnable,
                arg as Throwable
            )

            13 -> {
                // Kind 13 loads at most one history row by order id and returns null when none
                // matches.
                val orderUid = first as String
                val dao = second as HistoryDao_Impl
                val connection = arg as SQLiteConnection
                // Statement preparation sits outside the try, so a failed prepare leaves nothing
                // to close.
                val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM generation_history WHERE orderUid = ?")
                // The finally closes the statement on every exit path, including the early return
                // and any parse exception thrown while building the item.
                try {
                    // SQLite bind indices start at 1, which matches the single ? placeholder.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, orderUid)
                    // Column positions are resolved by name once, before stepping, and
                    // getColumnIndexOrThrow throws if a column is absent from the result.
                    val _columnIndexOfCost: Int =
                        getColumnIndexOrThrow(_stmt, "cost")
                    val _columnIndexOfCreateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "createTimestamp")
                    val _columnIndexOfJobType: Int =
                        getColumnIndexOrThrow(_stmt, "jobType")
                    val _columnIndexOfOrderUid: Int =
                        getColumnIndexOrThrow(_stmt, "orderUid")
                    val _columnIndexOfParams: Int =
                        getColumnIndexOrThrow(_stmt, "params")
                    val _columnIndexOfResult: Int =
                        getColumnIndexOrThrow(_stmt, "result")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfTemplateId: Int =
                        getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfTemplateParams: Int =
                        getColumnIndexOrThrow(_stmt, "templateParams")
                    val _result: HistoryItem?
                    if (_stmt.step()) {
                        val _tmpCost: String
                        _tmpCost = _stmt.getText(_columnIndexOfCost)
                        val _tmpCreateTimestamp: Long
                        _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                        val _tmpJobType: Int
                        // Integer columns are read as Long and narrowed with toInt, so a stored
                        // value above Int.MAX_VALUE wraps instead of failing.
                        _tmpJobType = _stmt.getLong(_columnIndexOfJobType).toInt()
                        val _tmpOrderUid: String
                        _tmpOrderUid = _stmt.getText(_columnIndexOfOrderUid)
                        val _tmpParams: HistoryParams
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfParams)
                        // The params column holds JSON text parsed with the DAO's Gson, and the !!
                        // throws NullPointerException when the text parses to null, for example
                        // the literal null.
                        _tmpParams = dao.converters.gson.fromJson(
                            _tmp,
                            HistoryParams::class.java
                        )!!
                        val _tmpResult: List<TaskResult>?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfResult)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfResult)
                        }
                        // Both SQL NULL and blank text become a null result without calling Gson;
                        // for example, "" or "   " yields null.
                        if (_tmp_1 == null) {
                            _tmpResult = null
                        } else if (_tmp_1.isBlank()) {
                            _tmpResult = null
                        } else {
                            // An anonymous TypeToken subclass keeps the List<TaskResult> element
                            // type, which a plain class literal would lose, so Gson builds
                            // TaskResult objects instead of generic maps.
                            val _tmpResultType = object : TypeToken<List<TaskResult>?>() {
                            }.type
                            _tmpResult = dao.converters.gson.fromJson(_tmp_1, _tmpResultType)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpTemplateId: Int
                        _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId).toInt()
                        val _tmpTemplateParams: HistoryTemplateParams
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfTemplateParams)
                        // templateParams follows the same rule as params: it is non-null JSON, and
                        // a parse to null throws at the !!.
                        _tmpTemplateParams = dao.converters.gson.fromJson(
                            _tmp_2,
                            HistoryTemplateParams::class.java
                        )!!
                        _result = HistoryItem(
                            cost = _tmpCost,
                            createTimestamp = _tmpCreateTimestamp,
                            jobType = _tmpJobType,
                            orderUid = _tmpOrderUid,
                            params = _tmpParams,
                            result = _tmpResult,
                            status = _tmpStatus,
                            templateId = _tmpTemplateId,
                            templateParams = _tmpTemplateParams
                        )
                    } else {
                        // An empty result set is reported as null rather than as an exception.
                        _result = null
                    }
                    // The return happens inside try, so the finally still closes the statement
                    // before the value leaves.
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            14 -> {
                // Kind 14 passes the whole list to the DAO's insert adapter on the caller's
                // connection, so an empty list inserts nothing.
                val dao = first as HistoryDao_Impl
                val items = second as List<HistoryItem>
                val connection = arg as SQLiteConnection
                dao.historyInsertAdapter.insert(connection, items)
                return Unit
            }

            15 -> {
                // Kind 15 runs a caller-supplied raw query and maps every row to a HistoryItem
                // with the same rules as kind 13.
                val sql = first as androidx.room.RoomRawQuery
                val dao = second as HistoryDao_Impl
                val connection = arg as SQLiteConnection
                val _sql: String = sql.sql
                val _stmt: SQLiteStatement = connection.prepare(_sql)
                // The raw query's own binding function fills the placeholders before any column
                // lookup or step.
                sql.getBindingFunction().invoke(_stmt)
                try {
                    val _columnIndexOfCost: Int =
                        getColumnIndexOrThrow(_stmt, "cost")
                    val _columnIndexOfCreateTimestamp: Int =
                        getColumnIndexOrThrow(_stmt, "createTimestamp")
                    val _columnIndexOfJobType: Int =
                        getColumnIndexOrThrow(_stmt, "jobType")
                    val _columnIndexOfOrderUid: Int =
                        getColumnIndexOrThrow(_stmt, "orderUid")
                    val _columnIndexOfParams: Int =
                        getColumnIndexOrThrow(_stmt, "params")
                    val _columnIndexOfResult: Int =
                        getColumnIndexOrThrow(_stmt, "result")
                    val _columnIndexOfStatus: Int =
                        getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfTemplateId: Int =
                        getColumnIndexOrThrow(_stmt, "templateId")
                    val _columnIndexOfTemplateParams: Int =
                        getColumnIndexOrThrow(_stmt, "templateParams")
                    // An empty result returns this empty list, never null, unlike kind 13.
                    val _result: MutableList<HistoryItem> = mutableListOf()
                    // step returns false after the last row, so the loop reads each row once in
                    // the query's order.
                    while (_stmt.step()) {
                        val _item: HistoryItem
                        val _tmpCost: String
                        _tmpCost = _stmt.getText(_columnIndexOfCost)
                        val _tmpCreateTimestamp: Long
                        _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                        val _tmpJobType: Int
                        _tmpJobType = _stmt.getLong(_columnIndexOfJobType).toInt()
                        val _tmpOrderUid: String
                        _tmpOrderUid = _stmt.getText(_columnIndexOfOrderUid)
                        val _tmpParams: HistoryParams
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfParams)
                        _tmpParams = dao.converters.gson.fromJson(
                            _tmp,
                            HistoryParams::class.java
                        )!!
                        val _tmpResult: List<TaskResult>?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfResult)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfResult)
                        }
                        if (_tmp_1 == null) {
                            _tmpResult = null
                        } else if (_tmp_1.isBlank()) {
                            _tmpResult = null
                        } else {
                            val _tmpResultType = object : TypeToken<List<TaskResult>?>() {
                            }.type
                            // Blank or NULL result text still yields a null result list for that
                            // item; it does not skip the row.
                            _tmpResult = dao.converters.gson.fromJson(_tmp_1, _tmpResultType)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpTemplateId: Int
                        _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId).toInt()
                        val _tmpTemplateParams: HistoryTemplateParams
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfTemplateParams)
                        _tmpTemplateParams = dao.converters.gson.fromJson(
                            _tmp_2,
                            HistoryTemplateParams::class.java
                        )!!
                        _item = HistoryItem(
                            cost = _tmpCost,
                            createTimestamp = _tmpCreateTimestamp,
                            jobType = _tmpJobType,
                            orderUid = _tmpOrderUid,
                            params = _tmpParams,
                            result = _tmpResult,
                            status = _tmpStatus,
                            templateId = _tmpTemplateId,
                            templateParams = _tmpTemplateParams
                        )
                        // Rows are appended in cursor order, so any ORDER BY in the raw SQL
                        // carries through to the returned list.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            16 -> {
                val holder = first as TemplateListHolder
                val adapter = second as TemplateAdapter
                val view = arg as View
                // The position is read at click time, not at bind time, so it reflects moves since
                // binding; NO_POSITION, as during removal, drops the click silently.
                val position = holder.bindingAdapterPosition
                val item = if (position != RecyclerView.NO_POSITION)
                    // The item comes from holder.adapter, while the callback comes from the
                    // separately captured adapter.
                    holder.adapter.getItem(position)
                else
                    null
                item?.let { adapter.onItemClick.invoke(it) }
                return Unit
            }

            17 -> {
                val holder = first as TemplateListHolder
                // The drawable is cast as nullable and used with plain let, so a null image still
                // hides the progress bar and shows the content.
                val item = second as TemplateInfo
                (arg as Drawable?).let {
                    // 加载完成后隐藏加载动画
                    holder.binding.progressBar.visibility = View.GONE
                    holder.binding.contentView.visibility = View.VISIBLE
                    // The template id is recorded as a string together with "-1" on every
                    // completion, including a null drawable.
                    Analytics.record(item.templateId.toString(),"-1")
                }
                return Unit
            }

            18 -> {
                // Kind 18 mirrors kind 17 for grid cells, but it reveals the action button instead
                // of a content view.
                val holder = first as TemplateGridHolder
                val item = second as TemplateInfo
                (arg as Drawable?).let {
                    // 加载完成后隐藏加载动画
                    (holder.binding.progressBar as ProgressBar).visibility = View.GONE
                    (holder.binding.actionButton as AppCompatImageButton).visibility = View.VISIBLE
                    Analytics.record(item.templateId.toString(),"-1")
                }
                return Unit
            }

            19 -> {
                val holder = first as TemplateGridHolder
                // The click callback here is a TemplateActionHandler rather than the grid's
                // adapter; only its onItemClick is used.
                val adapter = second as TemplateActionHandler
                val view = arg as View
                val position = holder.bindingAdapterPosition
                val item = if (position != RecyclerView.NO_POSITION)
                    // The lookup follows kind 16: a NO_POSITION click yields no item and no
                    // callback.
                    holder.adapter.getItem(position)
                else
                    null
                item?.let { adapter.onItemClick.invoke(it) }
                return Unit
            }

            20 -> {
                // Kind 20 applies the kind 17 load-complete handling to banner cells.
                val holder = first as TemplateBannerViewHolder
                val item = second as TemplateInfo
                (arg as Drawable?).let {
                    // 加载完成后隐藏加载动画
                    holder.binding.progressBar.visibility = View.GONE
                    holder.binding.contentView.visibility = View.VISIBLE
                    Analytics.record(item.templateId.toString(),"-1")
                }
                return Unit
            }

            21 -> {
                val holder = first as TemplateBannerViewHolder
                val adapter = second as TemplateBannerAdapter
                val view = arg as View
                val position = holder.bindingAdapterPosition
                val item = if (position != RecyclerView.NO_POSITION)
                    // Banner items are looked up through holder.callbacks rather than an adapter
                    // field.
                    holder.callbacks.getItem(position)
                else
                    null
                item?.let {
                    // A listener set on the adapter takes over the click; only without one does
                    // the banner open AIGenActivity itself, passing null as the third argument.
                    val listener = adapter.listener
                    if (listener != null) {
                        listener.invoke(it)
                    } else {
                        AIGenActivity.start(holder.binding.root.context, it, null)
                    }
                }
                return Unit
            }

            22 -> {
                // A null BaseInfoData is allowed and counts as not delisted.
                val item = first as BaseInfoData?
                val dialog = second as LoginDialog
                val onContinue = dialog.onContinue
                val view = arg as View
                // Example: item null or isDelisted false calls onContinue; isDelisted true
                // advances the view switcher to its next child and does not continue.
                if (item == null || !item.isDelisted) {
                    onContinue.invoke()
                } else {
                    (dialog.binding.viewSwitcher as ViewSwitcher).showNext()
                }
                return Unit
            }

            23 -> {
                val adapter = first as LogListAdapter
                val item = second as LogEntry
                val it = arg as View
                // As with kind 0, the captured log entry is forwarded and the clicked view is
                // ignored.
                adapter.onItemClick.invoke(item)
                return Unit
            }

            // The previous combined state is cast as non-null here, although combinedLoadStates
            // accepts null for it.
            24 -> return combinedLoadStates(
                first as LoadStates,
                second as LoadStates,
                arg as CombinedLoadStates
            )

            25 -> {
                val dest = first as NavDestination
                val navController = second as NavController
                val builder = arg as NavOptionsBuilder
                // The destination and controller are captured, and the options builder arrives per
                // call; all three go to libraryLambda under NavController's class.
                return libraryLambda(NavController::class.java, "handleDeepLink\$lambda\$21", dest, navController, builder)
            }

            26 -> {
                val adapter = first as CategoryListAdapter
                val holder = second as TemplateRowHolder
                val item = arg as TemplateInfo
                // Kinds 26, 28 and the else branch all call openTemplate and differ only in holder
                // type and the view whose context they borrow; here it is the nested
                // RecyclerView's context.
                adapter.openTemplate((holder.binding.recyclerView as RecyclerView).context, item)
                return Unit
            }

            27 -> {
                val holder = first as CategoryHolder
                val item = second as CategoryListItem
                val it = arg as View
                val context = (holder.binding.root as LinearLayout).context
                // startActivity returns Unit, so this branch returns Unit like the others.
                return context.startActivity(
                    Intent(context, MoreTemplateActivity::class.java)
                        .putIntegerArrayListExtra(
                            "ids",
                            arrayListOf(item.id)
                        )
                        .putExtra(
                            "title",
                            item.listParams?.title ?: "More"
                        )
                )
            }

            28 -> {
                val adapter = first as CategoryListAdapter
                val holder = second as CategoryHolder
                val item = arg as TemplateInfo
                // The context comes from the category row's LinearLayout root.
                adapter.openTemplate((holder.binding.root as LinearLayout).context, item)
                return Unit
            }

            else -> {
                // Any kind not listed, including negatives and values above 28, lands here and
                // needs a CategoryBindingHolder, so a wrong kind usually ends in
                // ClassCastException.
                val adapter = first as CategoryListAdapter
                val holder = second as CategoryBindingHolder
                val item = arg as TemplateInfo
                adapter.openTemplate((holder.binding.root as ConstraintLayout).context, item)
                return Unit
            }
        }
    }
}

/** OkHttp's cache detaches an editor whose sink failed, under the cache's lock. */
private fun detachEditor(cache: DiskLruCache, editor: DiskLruCache.Editor, e: IOException) = synchronized(cache) { editor.detach() }

/** Paging's combined load states from new source and remote states and the previous combination. */
private fun combinedLoadStates(source: LoadStates, remote: LoadStates, previous: CombinedLoadStates?) =
    libraryMethod("computeNewState", MutableCombinedLoadStateCollection(), previous, source, remote)
