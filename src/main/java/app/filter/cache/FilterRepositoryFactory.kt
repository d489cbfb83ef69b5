package app.filter.cache

internal object FilterRepositoryFactory : (v.a.a.e.a) -> FilterRepository {

  override fun invoke(parameters: v.a.a.e.a): FilterRepository = FilterRepositoryImpl()
}
