package c.a.a.c.dialog

import app.adapter.ListItem

data class DialogDetails(val viewModels: List<ListItem>, val adapterDelegates: List<c.f.a.b<List<ListItem>>>)
