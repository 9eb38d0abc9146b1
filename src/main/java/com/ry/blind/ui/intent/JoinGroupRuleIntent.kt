/*
 * Implements BusinessIntent but carries no data and declares no subcases.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent

class JoinGroupRuleIntent : BusinessIntent
