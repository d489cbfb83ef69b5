/*
 * Builds the request body for a lookup from a QueryBuilder, doing the string work on the scheduler
 * that subscribeOnIoSingle picks rather than on the caller's thread.
 */
package com.veldavan.dal.network.services.graphQL

import app.rx.subscribeOnIoSingle
import app.template.vars.VariableSettings

import io.reactivex.Single

fun QLLookup.parameters(builder: QueryBuilder<*>): Single<QLParameters> {
    return Single.fromCallable {
        // Lookups that also implement VariableSettings get every variableDelimiter replaced by the
        // builder's variable declarations plus their defaults, joined with commas; other lookups
        // skip this step.
        val settings = this as? VariableSettings
        // When a key appears in both maps, the value from the lookup's own variables() wins,
        // because that map is added last.
        QLParameters(
                functionSignature.replace(
                        queryDelimiter,
                        builder.query,
                        false
                ).let { query -> if (settings == null) query else query.replace(
                            settings.variableDelimiter,
                            (builder.variablesToQuery + settings.defaultVariables).joinToString(","),
                            false
                    )
                },
                builder.toValues + variables()
        )
    }.subscribeOnIoSingle()
}
