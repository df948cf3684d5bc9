package com.feature.base.ui.page.activity

import app.base.kit.core.common.ui.BaseActivity

/** A page that can host the video SDK's tab. */
open class ViActivity : BaseActivity()
