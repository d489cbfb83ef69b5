/*
 * Captures the Bootstrap type for Jackson's readValue in BootstrapService init.
 */
package com.veldavan.dal.network.services.bootstrap

import com.fasterxml.jackson.core.type.TypeReference
import com.veldavan.dal.network.services.bootstrap.models.Bootstrap

class BootstrapTypeReference : TypeReference<Bootstrap>()
