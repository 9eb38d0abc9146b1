/*
 * Memberless BusinessIntent class; instances hold no state of their own.
 */
package com.ry.blind.ui.intent

import com.obreren.common.base.BusinessIntent

class GroupDetailIntent : BusinessIntent
