/*
 * Drives a homeowner verification questionnaire: it loads the owner's property, fetches
 * verification questions unless the home is already verified, shows them as list items, and
 * submits the chosen answers. Loading runs through loadHomeOwnerProperty, which chains a property
 * fetch into fetchQuestionsFromModel and hands the result to setupInitialState. Every screen state
 * goes through stateSubject into resolve, which sets the finish button state or emits success,
 * failure or close events. Subscriptions are collected in one CompositeDisposable that is disposed
 * in onCleared.
 */
package com.app.mobile.homeOwner.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoObservable
import app.rx.subscribeOnIoSingle
import app.di.HomeDataService as HomeOwnerRepository
import com.app.dal.network.services.homeOwner.HomeOwnerVerificationService
import app.ui.text.Optional
import app.adapter.ListItem
import app.base.BaseViewModel
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.address.picker.add.HeaderViewModel
import app.address.picker.empty.QuestionViewModel
import app.ui.answer.AnswerViewModel
import app.address.picker.empty.prompt.PromptViewModel
import app.address.picker.footer.FinishViewModel
import app.address.picker.header.QuestionnaireErrorItem
import app.address.picker.AnswersCheckConsumer
import app.address.picker.HomeDataIdConsumer
import app.address.picker.PropertyHomeDataLoader
import app.address.picker.VerificationErrorConsumer
import app.address.picker.VerificationQuestionMapper
import app.address.picker.VerificationSubmitConsumer
import com.veldavan.dal.network.services.homeOwner.models.AnswerModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Either homeId or userId must be set; with neither, loading stops after switching to Loading.
 */
class HomeOwnerQuestionnaireViewModel(internal var homeId: String?, private val userId: Long?)
    : BaseViewModel(), KoinComponent {

    private val verificationService: HomeOwnerVerificationService by inject()
    internal val analyticsUtility: AnalyticsUtility by inject()
    val homeOwnerRepository: HomeOwnerRepository by inject()

    /**
     * Once set by an Incorrect state it stays true, so every later rebuild of the list appends the
     * error item.
     */
    internal var hasIncorrectAnswers = false
    /**
     * When true, an Incorrect state ends in Failure instead of letting the user answer again.
     */
    internal var lockedOut = false
    private val compositeDisposable = CompositeDisposable()

    /**
     * The single source of screen state; starts in Loading so the button shows a spinner before
     * any data arrives.
     */
    internal val stateSubject = BehaviorSubject.createDefault<State>(State.Loading)
    private val buttonStateSubject =
        BehaviorSubject.createDefault<FinishViewModel.FinishState>(FinishViewModel.FinishState.NeedsAnswers)

    internal var questions = mutableListOf<QuestionViewModel>()

    /**
     * Holds the rendered list: header, questions, finish button, and an optional error row, in
     * that order.
     */
    private val viewModelsSubject = BehaviorSubject.createDefault<List<ListItem>>(emptyList())

    val viewModels = viewModelsSubject.hide()
    /**
     * Publish subjects carry one-off events and do not replay them to observers that subscribe
     * later.
     */
    private val onSuccessSubject = PublishSubject.create<Unit>()
    val onSuccess = onSuccessSubject.hide()
    private val onFailureSubject = PublishSubject.create<Unit>()
    val onFailure = onFailureSubject.hide()
    private val shouldCloseSubject = PublishSubject.create<Unit>()
    val shouldClose = shouldCloseSubject.hide()

    var initialLoad = true
        set(value) {
            field = value
            // Notifies data binding observers of the change
            notifyPropertyChanged(156)
        }

    enum class State {
        NeedsAnswers,
        Ready,
        Loading,
        Incorrect,
        Failure,
        Success
    }

    init {
        // The subscription is made before the first load so that the Loading emitted there already
        // reaches resolve.
        stateSubject
                .distinctUntilChanged()
                .subscribe(::resolve, Timber::e)
                .disposedBy(compositeDisposable)
        loadHomeOwnerProperty()
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun continueTapped() {

        // Questions without a selection map to an empty text and are dropped, so with three
        // questions and one left blank only two answers are sent.
        val answers = viewModelsSubject.value.orEmpty()
                .filterIsInstance<QuestionViewModel>()
                .map { AnswerModel(it.questionId, it.selectedAnswer?.title.orEmpty()) }
                .filter { it.text.isNotEmpty() }

        stateSubject.onNext(State.Loading)

        // Answers are only submitted when homeId is set; otherwise the state stays Loading.
        homeId?.let {
            verificationService.submitAnswers(it, answers)
                    .subscribeOnIoSingle().observeOnMainSingle()
                    .subscribe(VerificationSubmitConsumer(this), VerificationErrorConsumer(this))
                    .disposedBy(compositeDisposable)
        }
    }

    private fun fetchQuestionsFromModel(model: HomeOwnerPropertyModel): Observable<Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>?>> {
        // A verified home yields an empty Optional, which the load subscriber turns into a close
        // event.
        return if (model.homeData?.verified == true) {
            Observable.just(Optional(null))
        } else {
            val id = model.homeData?.id
            // A missing home ID becomes an error, which the load error handler also turns into a
            // close event.
            val questionData = if (id == null) {
                Single.error<VerificationQuestionData>(Throwable("No home ID"))
            } else {
                verificationService.getVerificationQuestions(id).subscribeOnIoSingle().observeOnMainSingle()
            }

            questionData
                    .map<Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>?>>(VerificationQuestionMapper(model))
                    .toObservable()
        }
    }

    /**
     * Called only for state changes, since distinctUntilChanged drops a state equal to the
     * previous one.
     */
    private fun resolve(state: State) {
        when (state) {
            State.NeedsAnswers -> {
                buttonStateSubject.onNext(FinishViewModel.FinishState.NeedsAnswers)
            }
            State.Ready -> {
                buttonStateSubject.onNext(FinishViewModel.FinishState.Ready)
            }
            State.Loading -> {
                buttonStateSubject.onNext(FinishViewModel.FinishState.Loading)
            }
            // The nested onNext calls run resolve again before the reload, and the reload's
            // Loading then puts the button back into Loading while questions are refetched.
            State.Incorrect -> {
                hasIncorrectAnswers = true
                if (lockedOut) stateSubject.onNext(State.Failure)
                else stateSubject.onNext(State.NeedsAnswers)
                loadHomeOwnerProperty()
            }
            // Logs an analytics event before notifying observers of the failure.
            State.Failure -> {
                analyticsUtility.logEvent(EventName.ClickOwnerVerifyFailBack, EventCategory.Homeowner)
                onFailureSubject.onNext(Unit)
            }
            State.Success -> onSuccessSubject.onNext(Unit)
        }
    }

    private fun setupInitialState(property: HomeOwnerProperty, data: VerificationQuestionData) {

        // If the response has no question list the method returns early, leaving the current list
        // and questions unchanged.
        val questionsList = data.questions?.map {
            QuestionViewModel(
                    it.id,
                    PromptViewModel(it.text),
                    it.answers.map { AnswerViewModel(it) })
        } ?: return

        questions = questionsList.toMutableList()

        // Every answer selection on any question is fed to AnswersCheckConsumer, which receives
        // this view model.
        Observable.merge(questions.map { it.hasSelectedAnswer })
                .subscribe(AnswersCheckConsumer(this), Timber::e)
                .disposedBy(compositeDisposable)

        // The question view models double as list items; the header goes to index 0 and the finish
        // button after the last question.
        val mutableViewModels: MutableList<ListItem> = questionsList.toMutableList()
        mutableViewModels.add(0, HeaderViewModel(property.address.fullAddress.orEmpty()))
        // The finish button shares buttonStateSubject, so states resolved here reach it directly,
        // and its clicks submit the answers.
        mutableViewModels.add(FinishViewModel(buttonStateSubject).also {
            it.continueClicks.subscribe({ continueTapped() }, Timber::e)
                    .disposedBy(compositeDisposable)
        })
        if (hasIncorrectAnswers) {
            mutableViewModels.add(QuestionnaireErrorItem())
        }

        viewModelsSubject.onNext(mutableViewModels)
    }

    fun loadHomeOwnerProperty() {
        stateSubject.onNext(State.Loading)

        // homeId takes precedence; the userId path is only used when homeId is null.
        var fetchHomeObservable =
                homeId?.run { homeOwnerRepository
                                    .fetchPropertyByAddress(this)
                                    .toObservable() }
                ?: run {
                    val idLocal = userId
                    // With no userId there is nothing to fetch, so the method returns while the
                    // state is still Loading.
                    if (idLocal == null)
                        return
                    else
                        homeOwnerRepository.fetchProperty2(idLocal)
                            .flatMap(PropertyHomeDataLoader(this, idLocal))
                            .toObservable()
                            .doOnNext(HomeDataIdConsumer(this))
                }

        // Both branches end in the same question lookup and main-thread delivery, so success and
        // error handling is shared.
        fetchHomeObservable.flatMap(::fetchQuestionsFromModel)
                .subscribeOnIoObservable().observeOnMainObservable()
                .subscribe({
                    initialLoad = false
                    // An empty Optional, as for an already verified home, closes the screen
                    // instead of building the list.
                    it.value?.let {
                        setupInitialState(it.first.property, it.second)
                    } ?: shouldCloseSubject.onNext(Unit)
                }, {
                    // A failed load, a conflict response among them, closes the questionnaire
                    shouldCloseSubject.onNext(Unit)
                    Timber.e(it)
                    initialLoad = false
                })
                .disposedBy(compositeDisposable)
    }


    /**
     * Both IDs default to null so the factory can be built with either one; the cast is unchecked
     * and assumes the requested class is this view model.
     */
    class QuestionnaireViewModelFactory(private val homeId: String? = null, private val userId: Long? = null ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeOwnerQuestionnaireViewModel(homeId, userId) as T
        }
    }
}
