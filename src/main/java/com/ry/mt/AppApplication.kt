package com.ry.mt

import com.ry.main.RootApplication

/**
 * @description app入口
 */
class AppApplication : RootApplication()
