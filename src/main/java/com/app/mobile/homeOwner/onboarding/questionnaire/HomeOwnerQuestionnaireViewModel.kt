package com.app.mobile.homeOwner.onboarding.questionnaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.dal.network.rx.applyObservableSchedulers
import com.app.dal.network.rx.applySingleSchedulers
import com.app.dal.network.rx.disposedBy
import com.app.dal.network.services.homeOwner.HomeOwnerRepository
import com.app.dal.network.services.homeOwner.HomeOwnerVerificationService
import app.ui.text.Optional
import app.adapter.ListItem
import com.app.mobile.base.BaseViewModel
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.address.picker.add.HeaderViewModel
import com.app.mobile.homeOwner.onboarding.questionnaire.empty.QuestionViewModel
import app.ui.answer.AnswerViewModel
import com.app.mobile.homeOwner.onboarding.questionnaire.empty.title.QuestionTitleViewModel
import app.address.picker.footer.FinishViewModel
import app.address.picker.header.QuestionnaireErrorItem
import com.veldavan.dal.network.services.homeOwner.models.AnswerModel
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

class HomeOwnerQuestionnaireViewModel(private var homeId: String?, private val userId: Long?)
    : BaseViewModel(), KoinComponent {

    private val verificationService: HomeOwnerVerificationService by inject()
    private val analyticsUtility: AnalyticsUtility by inject()
    val homeOwnerRepository: HomeOwnerRepository by inject()

    private var hasIncorrectAnswers = false
    private var lockedOut = false
    private val compositeDisposable = CompositeDisposable()

    private val questionnaireState = BehaviorSubject.createDefault<State>(State.Loading)
    private val buttonStateSubject =
        BehaviorSubject.createDefault<FinishViewModel.State>(FinishViewModel.State.NeedsAnswers)

    private var questions = mutableListOf<QuestionViewModel>()

    private val viewModelsSubject = BehaviorSubject.createDefault<List<ListItem>>(emptyList())

    val viewModels = viewModelsSubject.hide()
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
        questionnaireState
                .distinctUntilChanged()
                .subscribe(::resolve, Timber::e)
                .disposedBy(compositeDisposable)
        loadHomeOwnerProperty()
    }

    override fun onCleared() {
        compositeDisposable.e()
    }

    private fun continueTapped() {

        val answers = viewModelsSubject.value.orEmpty()
                .filterIsInstance<QuestionViewModel>()
                .map { AnswerModel(it.questionId, it.selectedAnswer?.title.orEmpty()) }
                .filter { it.text.isNotEmpty() }

        questionnaireState.onNext(State.Loading)

        homeId?.let {
            verificationService.submitAnswers(it, answers)
                    .applySingleSchedulers()
                    .subscribe(VerificationSubmitConsumer(this), VerificationErrorConsumer(this))
                    .disposedBy(compositeDisposable)
        }
    }

    private fun fetchQuestionsFromModel(model: HomeOwnerPropertyModel): Observable<Optional<Pair<HomeOwnerPropertyModel, VerificationQuestionData>>> {
        return if (model.homeData?.verified == true) {
            Observable.just(Optional(null))
        } else {
            val id = model.homeData?.id
            val questionData = if (id == null) {
                Single.error<VerificationQuestionData>(Throwable("No home ID"))
            } else {
                verificationService.getVerificationQuestions(id).applySingleSchedulers()
            }

            questionData
                    .n(VerificationQuestionMapper(model))
                    .toObservable()
        }
    }

    private fun resolve(state: State) {
        when (state) {
            State.NeedsAnswers -> {
                buttonStateSubject.onNext(FinishViewModel.State.NeedsAnswers)
            }
            State.Ready -> {
                buttonStateSubject.onNext(FinishViewModel.State.Ready)
            }
            State.Loading -> {
                buttonStateSubject.onNext(FinishViewModel.State.Loading)
            }
            State.Incorrect -> {
                hasIncorrectAnswers = true
                if (lockedOut) questionnaireState.onNext(State.Failure)
                else questionnaireState.onNext(State.NeedsAnswers)
                loadHomeOwnerProperty()
            }
            State.Failure -> {
                analyticsUtility.logEvent(EventName.ClickOwnerVerifyFailBack, EventCategory.Homeowner)
                onFailureSubject.onNext(Unit)
            }
            State.Success -> onSuccessSubject.onNext(Unit)
        }
    }

    private fun setupInitialState(property: HomeOwnerProperty, data: VerificationQuestionData) {

        val questionsList = data.questions?.map {
            QuestionViewModel(
                    it.id,
                    QuestionTitleViewModel(it.text),
                    it.answers.map { AnswerViewModel(it) })
        } ?: return

        questions = questionsList.toMutableList()

        Observable.merge(questions.map { it.hasSelectedAnswer })
                .subscribe(AnswersCheckConsumer(this), Timber::e)
                .disposedBy(compositeDisposable)

        val mutableViewModels: MutableList<ListItem> = questionsList.toMutableList()
        mutableViewModels.add(0, HeaderViewModel(property.address.fullAddress.orEmpty()))
        mutableViewModels.add(FinishViewModel(buttonStateSubject).also {
            it.onTapped.subscribe({ continueTapped() }, Timber::e)
                    .disposedBy(compositeDisposable)
        })
        if (hasIncorrectAnswers) {
            mutableViewModels.add(QuestionnaireErrorItem())
        }

        viewModelsSubject.onNext(mutableViewModels)
    }

    fun loadHomeOwnerProperty() {
        questionnaireState.onNext(State.Loading)

        var fetchHomeObservable =
                homeId?.run { homeOwnerRepository
                                    .fetchPropertyByAddress(this)
                                    .toObservable() }
                ?: run {
                    val idLocal = userId
                    if (idLocal == null)
                        return
                    else
                        homeOwnerRepository.userProperty(idLocal)
                            .j(PropertyHomeDataLoader(this, idLocal))
                            .toObservable()
                            .doOnNext(HomeDataIdConsumer(this))
                }

        fetchHomeObservable.flatMap(::fetchQuestionsFromModel)
                .applyObservableSchedulers()
                .subscribe({
                    initialLoad = false
                    it.value?.let {
                        setupInitialState(it.first.property, it.second)
                    } ?: shouldCloseSubject.onNext(Unit)
                }, {
                    // A conflict response closes the questionnaire
                    if (it.message?.contains("HTTP 409") == true) {
                        shouldCloseSubject.onNext(Unit)
                    }
                    Timber.e(it)
                    initialLoad = false
                })
                .disposedBy(compositeDisposable)
    }


    class QuestionnaireViewModelFactory(private val homeId: String? = null, private val userId: Long? = null ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HomeOwnerQuestionnaireViewModel(homeId, userId) as T
        }
    }
}
