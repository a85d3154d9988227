package app.mapping2

import android.app.Application
import app.content3.AdDto
import com.sydarix.pfu.mobile.service.v2.model.PageEntity
import com.sydarix.pfu.mobile.service.v2.model.ReferenceEntity
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import network2.MoshiBuilderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The home/page job: a page of the content service, read as the app reads it, becomes the page DTO whose
// containers are the lists the screens show.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageMappingTest {
    private val json = """
        {"id": 1, "slug": "accueil", "typology": "PAGE", "subTypology": "HOMEPAGE", "name": "Accueil", "source": "home",
         "associatedEntities": [
           {"id": 10, "slug": "a-la-une", "typology": "CAROUSEL", "subType": "HERO", "name": "À la une",
            "advertisement": {"position": "AFTER", "context": {"section": "accueil"}, "mobileSizes": ["320x50"], "tabletSizes": ["728x90"]},
            "associatedEntities": [
              {"id": 100, "slug": "victoire", "typology": "STORY", "subTypology": "STORY", "name": "Victoire",
               "headline": "Une victoire en prolongation", "lastUpdateDate": "2026-12-01T20:00:00-05:00"},
              {"id": 101, "slug": "faits-saillants", "typology": "VIDEO", "schema": "PRESENTATION", "label": "Faits saillants",
               "durationMillis": 90000, "referenceId": "ref-101"},
              {"id": 102, "slug": "echange", "typology": "STORY", "schema": "PRESENTATION", "headline": "Un échange",
               "lastUpdateDate": "2026-12-14T21:00:00Z"}]},
           {"id": 11, "slug": "divers", "typology": "CAROUSEL", "name": "Divers", "associatedEntities": []}]}
    """

    @Test
    fun pageContainersBecomeTheListsShown() {
        val entity = MoshiBuilderImpl.build().adapter(ReferenceEntity::class.java).fromJson(json)
        assertTrue(entity is PageEntity)

        val page = entity!!.toContentDto(null) as PageDto
        assertEquals("HOMEPAGE", page.type)
        assertEquals("Accueil", page.label)

        val lists = page.associatedEntities
        assertEquals(listOf(ContentListTypeEnum.HERO, ContentListTypeEnum.STANDALONE, ContentListTypeEnum.STANDARD), lists.map { it.contentListType })

        val hero = lists[0]
        assertEquals("À la une", hero.label)
        assertEquals("1", hero.sourceContentId)
        val story = hero.contents[0] as StoryDto
        assertEquals("Une victoire en prolongation", story.headline)
        assertEquals(1796173200000L, story.lastUpdateDate) // 2026-12-02T01:00Z
        assertEquals("a-la-une", story.containerSlug)
        val video = hero.contents[1] as VideoDto
        assertEquals("Faits saillants", video.label)
        assertEquals(90000L, video.duration)
        // A story in the presentation form (as feeds send them) keeps its date for the card.
        assertEquals(1797282000000L, (hero.contents[2] as StoryDto).lastUpdateDate) // 2026-12-14T21:00Z

        // The container's advertisement comes after it, as a list of its own.
        val ad = lists[1].contents.single() as AdDto
        assertEquals(listOf("320x50"), ad.mobileSizes)
        assertEquals(mapOf("section" to "accueil"), ad.adContext)
        assertEquals("home", story.extraData?.pageSource)
    }
}
