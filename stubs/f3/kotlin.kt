package f3

// Shrunk names of kotlin.Pair and kotlin.Unit; their members d, e and a are in pl.wellario.darkwave (J/members.kt).
typealias h_2<A, B> = Pair<A, B>
typealias n_2 = Unit
