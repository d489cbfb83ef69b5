/*
 * Keeps the signed-in user's claimed homes in a BehaviorSubject and serves property lookups from
 * two size-limited caches. fetchHomes loads the user's homes from HomeOwnerAPI, passes them
 * through the mortgage calculator's getRenviRex with LoanTermAssigner, resolves each home's
 * property through the GraphQL lookup in fetchProperty, and publishes the result to the subject.
 * refresh runs fetchHomes. The init block watches login status: on logout it clears both caches
 * and pending subscriptions, and it refreshes on every change. Claim, update and remove calls need
 * a current user ID, and removeHome changes the list at once and puts the home back if unclaiming
 * fails.
 */
package app.di

import app.auth.session.LoginStatusService
import app.mortgage.calc.MortgageCalculator
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.homeOwner.HomeOwnerAPI
import com.veldavan.dal.network.services.homeOwner.HomeOwnerData
import com.veldavan.dal.network.services.homeOwner.models.ClaimHomeBody
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.Improvements
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeBody
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierAddressId
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeOwnerRepositoryImpl(
    private val graphQLService: GraphQLService,
    private val homeOwnerApi: HomeOwnerAPI
) : HomeDataService, KoinComponent {

    /**
     * Replays the latest HomeOwnerData to new subscribers and is read synchronously by
     * listProperties and removeHome; it holds no value until the first fetchHomes finishes.
     */
    private val homeOwnerSubject: BehaviorSubject<HomeOwnerData> = BehaviorSubject.create()

    override fun observeHomeOwnerData(): Observable<HomeOwnerData> = homeOwnerSubject

    /**
     * Returns the global Koin container, which the inject delegates below use lazily on first
     * access.
     */
    override fun getKoin(): Koin = org.koin.core.context.KoinContextHandler.get()

    private val loginStatusManager by inject<LoginStatusService>()

    internal val mortgageCalculationRepository by inject<MortgageCalculator>()

    /**
     * Keyed by address ID, filled by fetchProperty on each successful lookup and read by
     * fetchProperty2; past 1000 entries Guava evicts older ones.
     */
    private val propertyCache: Cache<Long, HomeOwnerProperty> = CacheBuilder.newBuilder()
        .maximumSize(1000L)
        .build<Long, HomeOwnerProperty>()

    /**
     * Keyed by home ID string, read by fetchPropertyByAddress and updateHome, and emptied for one
     * home by removeHome or for all on logout.
     */
    internal val modelCache: Cache<String, HomeOwnerPropertyModel> = CacheBuilder.newBuilder()
        .maximumSize(1000L)
        .build<String, HomeOwnerPropertyModel>()

    /**
     * Holds claim and unclaim subscriptions so logout can cancel them; clear() cancels them but
     * leaves the container usable for later additions.
     */
    private val disposables = CompositeDisposable()

    init {
        // distinctUntilChanged skips repeated equal statuses, so the cache clearing and refresh
        // run only when the status actually changes.
        loginStatusManager.loginStatusStream()
            .observeOnMainObservable()
            .distinctUntilChanged()
            .subscribe { loginStatus ->
                /* If not logged in clear all cached data */
                if (!loginStatus.isLoggedIn) {
                    modelCache.invalidateAll()
                    propertyCache.invalidateAll()
                    disposables.clear()
                }
                /* Refresh home data on every login status change */
                refresh()
            }
    }

    override fun listProperties(): List<HomeOwnerPropertyModel> {
        // Empty until the first fetch publishes a value.
        return if (homeOwnerSubject.hasValue()) {
            homeOwnerSubject.value?.homes ?: emptyList()
        } else {
            emptyList()
        }
    }

    override fun claimHome(addressId: Long) {
        // Returns silently when logged out, whereas claimHomeSingle would fail with "Not logged
        // in".
        if (!loginStatusManager.isLoggedIn()) return

        claimHomeSingle(addressId)
            .subscribe(::onClaimSuccess, LogErrorConsumer)
            .let { disposables.add(it) }
    }

    override fun claimHomeSingle(addressId: Long): Single<HomeData> {
        val loginStatus = loginStatusManager.currentStatus()
        val userId = loginStatus.user?.userID
        return if (userId != null) {
            // Looking up the property first also stores it in propertyCache; if the lookup still
            // fails after its retries, the claim request is never sent.
            fetchProperty(addressId)
                // Fetch the property first, then claim it
                .flatMap {
                    val claim = ClaimHomeBody(addressId)
                    homeOwnerApi.claimHome(userId = userId, body = claim)
                }.subscribeOnIoSingle()
        } else {
            Single.error(Throwable("Not logged in"))
        }
    }

    /**
     * The returned HomeData is not used directly; refresh reloads the whole list so subscribers
     * get the newly claimed home.
     */
    private fun onClaimSuccess(home: HomeData): Unit = refresh()

    override fun fetchAllProperties(): Single<List<HomeOwnerPropertyModel>> {
        return fetchHomes()
    }

    override fun fetchPropertyByAddress(homeId: String): Single<HomeOwnerPropertyModel> {
        // A cache hit is returned without checking login status.
        modelCache.getIfPresent(homeId)?.also { return Single.just(it).subscribeOnImmediate() }
        val loginStatus = loginStatusManager.currentStatus()
        val userId = loginStatus.user?.userID
        return if (userId != null) {
            homeOwnerApi
                .getHome(userId = userId, id = homeId)
                .subscribeOnIoSingle()
                .flatMap { HomeDataRenviRex(this).apply(it) as Single<HomeData> }
                .flatMap { HomeOwnerPropertyFetcher(this).apply(it) as Single<HomeOwnerPropertyModel> }
        } else {
            Single.error<HomeOwnerPropertyModel>(Throwable("Not logged in"))
        }.subscribeOnIoSingle().observeOnMainSingle()
    }

    fun fetchProperty(id: Long): Single<HomeOwnerProperty> {
        val generator = Improvements.VariableGenerator(0, 0, 0)
        val request = PropertyLookup(PropertyIdentifierAddressId(id), listOf(generator))
        return graphQLService
            .postGraphQLLookup<HomeOwnerProperty>(request)
            .subscribeOnIoSingle()
            .retry(2)
            .map(PropertyResponseMapper(request))
            .doOnSuccess { property -> propertyCache.put(property.address.id, property) }
            .cache()
    }

    override fun fetchProperty2(addressId: Long): Single<HomeOwnerPropertyModel> {
        // Checks the loaded home list first, then propertyCache, then the network; a propertyCache
        // hit yields a model with no home data.
        val localModel = listProperties()
            .firstOrNull { property -> property.property.address.id == addressId }
        if (localModel != null) return Single.just(localModel).subscribeOnImmediate()
        val property = propertyCache.getIfPresent(addressId)
        if (property != null) return Single.just(HomeOwnerPropertyModel(property, null)).subscribeOnImmediate()
        return fetchProperty(addressId)
            .map(PropertyToModelMapper)
            .subscribeOnIoSingle()
            .observeOnMainSingle()
    }

    private fun fetchHomes(): Single<List<HomeOwnerPropertyModel>> {
        val loginStatus = loginStatusManager.currentStatus()
        // When logged out, an empty HomeOwnerData is published on subscription so observers see
        // the list emptied.
        val userId = loginStatus.user?.userID ?: return Single.just(emptyList<HomeOwnerPropertyModel>())
            .doOnSuccess {
                val homes = emptyList<HomeOwnerPropertyModel>()
                homeOwnerSubject.onNext(HomeOwnerData(homes = homes))
            }

        return homeOwnerApi
            .getUserHomes(userId = userId)
            .subscribeOnIoSingle()
            .flatMap { homes -> mortgageCalculationRepository.getRenviRex().map(LoanTermAssigner(homes)).map { it as List<HomeData> } }
            .flatMap { homes ->
                if (homes.isEmpty()) {
                    // Single.zip over an empty list signals NoSuchElementException instead of an
                    // empty result, so the empty case is answered here.
                    Single.just(emptyList<HomeOwnerPropertyModel>())
                } else {
                    // If any one property lookup fails, the whole zip fails and the list is not
                    // published.
                    Single.zip(homes.map { home ->
                        fetchProperty(home.addressId)
                            .map(PropertyModelMapper(home))
                            .doOnSuccess(PropertyModelCacher(this))
                    }) { results -> results.map { it as HomeOwnerPropertyModel } }
                }
            }.doOnSuccess { homes -> homeOwnerSubject.onNext(HomeOwnerData(homes = homes)) }
            .doOnError { throwable ->
                if (homeOwnerSubject.hasValue()) {
                    val previousHomes = homeOwnerSubject.value?.homes ?: emptyList()
                    homeOwnerSubject.onNext(HomeOwnerData(homes = previousHomes, error = throwable))
                } else {
                    homeOwnerSubject.onNext(HomeOwnerData(homes = emptyList<HomeOwnerPropertyModel>(), error = throwable))
                }
            }
    }

    override fun updateHome(homeId: String, body: UpdateHomeBody): Single<HomeData> {
        val loginStatus = loginStatusManager.currentStatus()
        val userId = loginStatus.user?.userID
        return if (userId != null) {
            homeOwnerApi
                .updateHome(userId = userId, id = homeId, body = body)
                .doOnSuccess { home ->
                    /* update cached model */
                    modelCache.getIfPresent(home.id)?.homeData = home
                    /* update view */
                    homeOwnerSubject.value?.also { homeOwnerSubject.onNext(it) }
                }.subscribeOnIoSingle()
        } else {
            Single.error(Throwable("Not logged in"))
        }
    }

    fun refresh() {
        // The subscription is not kept; errors are logged here and also reach observers through
        // fetchHomes' doOnError.
        fetchHomes().subscribe({ }, LogErrorConsumer)
    }

    /**
     * Reloads instead of emptying; when logged out, fetchHomes publishes an empty list.
     */
    override fun clear() = refresh()

    fun fetchHomeOwnerProperty(homeData: HomeData): Single<HomeOwnerPropertyModel> =
        fetchProperty(homeData.addressId).map(PropertyModelMapper(homeData)).map { it as HomeOwnerPropertyModel }

    override fun removeHome(homeId: String) {
        val loginStatus = loginStatusManager.currentStatus()
        val userId = loginStatus.user?.userID
        if (userId == null) return
        // Keeps the first model with this home ID so it can be put back if the server rejects the
        // unclaim.
        var removedHome: HomeOwnerPropertyModel? = null
        homeOwnerSubject.value?.also { homeOwnerData ->
            homeOwnerData.homes.firstOrNull { it.homeData?.id == homeId }?.also { removedHome = it }
            val homes = ArrayList<HomeOwnerPropertyModel>()
            homeOwnerData.homes.forEach { home ->
                if (home.homeData?.id != homeId) homes.add(home)
            }
            modelCache.invalidate(homeId)
            homeOwnerSubject.onNext(HomeOwnerData(homes = homes, error = homeOwnerData.error))
        }
        /* Attempt to unclaim home */
        val disposable = homeOwnerApi
            .unclaimHome(userId, homeId)
            .subscribeOnIoSingle()
            .map(ResponseToUnitMapper)
            .subscribe({ refresh() }) { error ->
                /* If unclaiming failed reinsert the removed home */
                removedHome?.also {
                    homeOwnerSubject.value?.also { homeOwnerData ->
                        val homes = homeOwnerData.homes.toMutableList()
                        // The home goes back at the end of the list, not at its old position.
                        homes.add(it)
                        homeOwnerSubject.onNext(HomeOwnerData(homes = homes, error = homeOwnerData.error))
                    }
                }
            }
        disposables.add(disposable)
    }

}
