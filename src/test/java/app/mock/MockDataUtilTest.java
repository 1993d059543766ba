/*
 * Builds a list of Wallet beans with MockDataUtil from a generic list type. It checks that the
 * setter annotations, the nested beans and the list size were all applied.
 */
package app.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.sf.trtms.lib.common.mock.MockValue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Mock data fills a bean through its setters: values from each setter's @MockValue list, a
 * nested bean and a list of the requested size.
 */
public class MockDataUtilTest {

    public static class Card {
        public String bankName;
        public int type;

        @MockValue({"ICBC", "CMB"})
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * The values are given as strings; the test expects them to become the int 1 or 2.
         */
        @MockValue({"1", "2"})
        public void setType(int type) {
            this.type = type;
        }
    }

    public static class Wallet {
        public Double balance;
        public boolean frozen;
        public Card mainCard;
        public List<Card> cards;

        @MockValue("12.5")
        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public void setFrozen(boolean frozen) {
            this.frozen = frozen;
        }

        public void setMainCard(Card mainCard) {
            this.mainCard = mainCard;
        }

        public void setCards(List<Card> cards) {
            this.cards = cards;
        }
    }

    @Test
    public void fillsBeanFromMockValueLists() {
        // The anonymous TypeToken subclass keeps the List<Wallet> type argument at runtime.
        List<Wallet> wallets = new MockDataUtil().setListSize(3)
                .create(new TypeToken<List<Wallet>>() { }.getType());

        assertEquals(3, wallets.size());
        Wallet wallet = wallets.get(0);
        // "12.5" from the annotation arrives as a Double.
        assertEquals(Double.valueOf(12.5), wallet.balance);
        assertNotNull(wallet.mainCard);
        // The same list size of 3 also applies to the nested cards list.
        assertEquals(3, wallet.cards.size());
        for (Card card : wallet.cards) {
            // Each card must hold one of its annotation's values, whichever one is picked.
            assertTrue(card.bankName, Arrays.asList("ICBC", "CMB").contains(card.bankName));
            assertTrue(card.type == 1 || card.type == 2);
        }
    }
}
