/*
 * Declares an empty marker interface that types can implement to share a common supertype.
 */
package com.obreren.common.base

interface BusinessIntent
