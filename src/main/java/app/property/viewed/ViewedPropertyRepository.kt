/*
 * Keeps an in-memory set of viewed property ids, mirrored from the local DAO, and syncs it with a
 * remote API. On construction it clears the local table and then streams the DAO contents into a
 * BehaviorSubject. Each login event that carries a user id fetches the remote ids and zips them
 * with the current local set. RemotePropertySyncConsumer then uploads the local-only ids and
 * inserts the remote ones. New views are stored locally and uploaded at once when a user id is
 * known.
 */
package app.property.viewed

import app.rx.async
import app.rx.observeForever
import app.rx.observeOnMain
import app.rx.subscribeOnIO
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import com.veldavan.dal.network.services.viewedProperties.ViewedPropertiesBody
import com.veldavan.dal.network.services.viewedProperties.ViewedProperty
import com.veldavan.dal.network.services.viewedProperties.ViewedPropertyAPI
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class ViewedPropertyRepository(
  internal val viewedPropertyDao: ViewedPropertyDependency,
  private val api: ViewedPropertyAPI,
) : KoinComponent {

  private val userWorkflow by inject<UserSessionStore>()
  private val loginStatusManager by inject<LoginStatusService>()

  /**
   * Starts as an empty set so that subscribers and the take(1) zip get a value before the DAO
   * emits.
   */
  private val propertyIds: BehaviorSubject<Set<Long>> = BehaviorSubject.createDefault(emptySet())

  private val disposables = CompositeDisposable()

  init {
    // Clears stored rows on every construction, so the set is rebuilt only from later inserts and
    // remote syncs.
    async { viewedPropertyDao.deleteAll() }.subscribe()

    viewedPropertyDao.getAllViewedProperties()
      .async()
      .subscribe({ viewedProperties ->
        val ids = viewedProperties.map { it.id }.toSet()
        propertyIds.onNext(ids)
      }, Timber::e)
      .observeForever()

    disposables.add(loginStatusManager.loginStatusStream()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { loginStatus ->
        if (loginStatus.isLoggedIn) {
          // Only logged-in statuses with a non-null userID sync. For example, remote [1, 2] and
          // local {2, 3} upload [3] and insert 1 and 2.
          loginStatus.user
            ?.userID
            ?.let { userId ->
              disposables.add(
                api.getViewedProperties(userId)
                  .subscribeOnIO()
                  .map { it.addressIds ?: listOf() }
                  .zipWith(
                    // Get current [Set<Long>] from [propertyIds]... probably ugly but since it is a
                    // [BehaviorSubject] it should immediately grab the current values.
                    // TODO: Is there a better operator for this?
                    Single.fromObservable(propertyIds.take(1))
                  )
                  .subscribe(RemotePropertySyncConsumer(this, userId), ThrowableLogger)
              )
            }
        }
      })
  }

  fun addViewedProperty(id: Long) {
    async { viewedPropertyDao.insertOrIgnore(ViewedProperty(id)) }.subscribe()

    // Without a session user id, the view is kept locally only and never uploaded here.
    userWorkflow.userId?.let { userId ->
      uploadViewedProperties(listOf(id), userId)
    }
  }

  fun uploadViewedProperties(ids: List<Long>, userId: String) {
    disposables.add(api.addViewedProperty(userId, ViewedPropertiesBody(ids))
      .subscribeOnIO()
      .observeOnMain()
      .subscribe(LogSuccessAction, LogErrorConsumer))
  }

  /**
   * Emits only when the answer changes. For example, set {5, 9} with addressIds [9] gives true,
   * and adding 5 later emits nothing new.
   */
  fun observeAnyViewed(addressIds: List<Long>): Observable<Boolean> =
    propertyIds
      .map(HasIntersectionMapper(addressIds))
      .distinctUntilChanged()

  object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
      Timber.w(t)
    }
  }

  object LogSuccessAction : Action {
    override fun run() {
      Timber.i("Successfully added property to viewed list.")
    }
  }

  /**
   * Matches when the set and addressIds share at least one id; an empty addressIds always gives
   * false.
   */
  class HasIntersectionMapper(private val addressIds: List<Long>) : Function<Set<Long>, Boolean> {
    override fun apply(ids: Set<Long>): Boolean = ids.intersect(addressIds).isNotEmpty()
  }
}
