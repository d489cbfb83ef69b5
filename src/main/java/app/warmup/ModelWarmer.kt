/*
 * Each method serializes a small sample model to JSON with the given Jackson ObjectMapper and
 * reads it straight back, discarding the result, so the mapper has already processed these types
 * before network data arrives.
 */
package app.warmup

import com.fasterxml.jackson.databind.ObjectMapper
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchPropertySummary

/**
 * Defines warm up tasks for frequently used models
 */
class ModelWarmer {

    fun warmUpProperty(mapper: ObjectMapper) {
        mapper.readValue(mapper.writeValueAsString(Property(Address(1, "test"))), Property::class.java)
    }

    fun warmUpSpatialSearchDetail(mapper: ObjectMapper) {
        // The results type wraps a one-element list, so both it and the detail element type are
        // written and read.
        val qlSpatialSearchDetail = QLSpatialSearchDetail(Address(1, "test"), QLSpatialSearchPropertySummary(1))
        mapper.readValue(mapper.writeValueAsString(QLSpatialSearchDetailResults(listOf(qlSpatialSearchDetail))),
                QLSpatialSearchDetailResults::class.java)
    }
}
