package app.di2

object BrandNameProvider : Function2<z00.a_2, w00.a_2, String> {
    override fun invoke(single: z00.a_2, params: w00.a_2): String {
        // A fixed value; the scope and the parameters never affect it.
        return "tvas"
    }
}
