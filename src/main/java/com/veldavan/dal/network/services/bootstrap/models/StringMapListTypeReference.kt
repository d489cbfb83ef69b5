package com.veldavan.dal.network.services.bootstrap.models

import com.fasterxml.jackson.core.type.TypeReference

/**
 * Short-hand class for the data structure used in objects related to FilterDefinitions
 */
class StringMapListTypeReference : TypeReference<ArrayList<HashMap<String, String>>>()
