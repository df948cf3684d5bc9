package com.solrinex.lib.common.widget.dial

/** A lottery widget that a [LotteryViewHost] puts on screen. */
interface LotteryView
