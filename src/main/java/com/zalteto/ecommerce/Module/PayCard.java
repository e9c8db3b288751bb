package com.zalteto.ecommerce.Module;

/**
 * A payment card in the settings' payment sheet. Card payment is a billing service not rebuilt
 * here, so the sheet's cards are blank and it has no fields.
 */
public class PayCard {
}
