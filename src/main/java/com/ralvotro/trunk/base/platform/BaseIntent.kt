package com.ralvotro.trunk.base.platform

/**
 * Declares no members and no constructor parameters.
 */
class BaseIntent
