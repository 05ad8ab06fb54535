package com.dralanor.scratch.viewmodel.android.adapter
