-- Texts of the content for locale "it" (DatabaseOpenHelper opens it as it-13.sqlite). The
-- master database's ids and table names key every row.
PRAGMA user_version = 13;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- One row per exercise ID (and per pose ImageID of the List table).
CREATE TABLE Details (ID INTEGER PRIMARY KEY, Title TEXT, Description TEXT);
INSERT INTO Details VALUES
    (1, 'Posizione della montagna', 'Stai in piedi, piedi uniti, e respira lentamente.'),
    (2, 'Piegamento in avanti', 'Piegati in avanti dai fianchi e lascia pendere la testa.'),
    (3, 'Cane a testa in giù', 'Solleva i fianchi in alto e indietro, a V rovesciata.'),
    (4, 'Cobra', 'Sdraiati a pancia in giù e solleva il petto con le mani.'),
    (5, 'Posizione del bambino', 'Inginocchiati, siediti sui talloni e appoggia la fronte.'),
    (6, 'Posizione dell''albero', 'Stai su una gamba con l''altro piede sulla coscia interna.');

-- Shown before a session, by the session's StartID.
CREATE TABLE Intro (ID INTEGER PRIMARY KEY, Title TEXT);
INSERT INTO Intro VALUES
    (1, 'Benvenuto! Iniziamo.'),
    (2, 'Bentornato. Continuiamo.');

-- Shown after a session, by the session's EndID; Action is Share, Review, Serenity or empty.
CREATE TABLE "End" (ID INTEGER PRIMARY KEY, Action TEXT, Description TEXT, ActionText TEXT);
INSERT INTO "End" VALUES
    (1, '', 'Ben fatto!', NULL),
    (2, 'Share', 'Ottimo lavoro! Condividi i tuoi progressi con un amico.', 'Condividi'),
    (3, 'Review', 'Ti piace la pratica? Dicci cosa ne pensi.', 'Recensisci');

-- By the master's ChallengesMaster."Table".
CREATE TABLE Challenges (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Subtitle TEXT, Description TEXT);
INSERT INTO Challenges VALUES
    (1, 'Beginner', 'Principiante', 'Inizia qui', 'Sessioni dolci per imparare le posizioni di base.'),
    (2, 'Flexibility', 'Flessibilità', 'Allungati di più', 'Sessioni per fianchi, schiena e gambe.'),
    (6, 'Ultimate', 'Definitivo', 'Il set completo', 'Tutte le posizioni in sessioni più lunghe.');

-- By the master's DailyMaster."Table".
CREATE TABLE Daily (ID INTEGER PRIMARY KEY, "Table" TEXT, Title TEXT, Description TEXT);
INSERT INTO Daily VALUES
    (4, 'Morning', 'Yoga del mattino', 'Risveglia il corpo'),
    (5, 'Evening', 'Yoga della sera', 'Rilassati prima di dormire');

-- Onboarding: question 3 asks for a practice time, so its answers' FeatureTitle is a time of day.
CREATE TABLE OnboardQuestions (Id INTEGER PRIMARY KEY, Question TEXT);
INSERT INTO OnboardQuestions VALUES
    (1, 'Quanto yoga hai fatto?'),
    (2, 'Qual è il tuo obiettivo principale?'),
    (3, 'Quando vuoi praticare?');

CREATE TABLE OnboardAnswers (Id INTEGER PRIMARY KEY, QuestionId INTEGER, Answer TEXT,
    FeatureTitle TEXT, FeatureDescription TEXT, FirebaseParam TEXT);
INSERT INTO OnboardAnswers VALUES
    (1, 1, 'Sono nuovo allo yoga', 'Inizio dolce', 'Comincia con sessioni brevi e semplici.', 'new'),
    (2, 1, 'Pratico a volte', 'Un passo avanti', 'Costruisci su ciò che sai.', 'some'),
    (3, 2, 'Flessibilità', 'Allungati di più', 'Sessioni per sciogliere i muscoli.', 'flexibility'),
    (4, 2, 'Rilassamento', 'Distenditi', 'Sessioni calme contro lo stress.', 'relaxation'),
    (5, 3, 'Di mattina', '8:00', 'Un promemoria ogni mattina.', 'morning'),
    (6, 3, 'Di sera', '20:00', 'Un promemoria ogni sera.', 'evening');

-- Type is a NotificationType name without its leading "_"; STREAK rows are skipped.
CREATE TABLE Notifications (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO Notifications VALUES
    (1, '7DAY', 'Una settimana fatta. Continua così!'),
    (2, '28DAY', 'Quattro settimane di yoga. È ora di una sessione?'),
    (3, 'NEXTDAY', 'Pronto per i cinque minuti di oggi?'),
    (4, 'LONG', 'Ci manchi. Cinque minuti di yoga ti aspettano.'),
    (5, 'MORNING', 'Inizia la giornata con lo yoga del mattino.'),
    (6, 'EVENING', 'Rilassati con lo yoga della sera.'),
    (7, 'STREAK', 'Mantieni viva la tua serie oggi!');

-- Type is a CancelReason value.
CREATE TABLE CancelReasons (ID INTEGER PRIMARY KEY, Type TEXT, Message TEXT);
INSERT INTO CancelReasons VALUES
    (1, 'Expensive', 'È troppo caro'),
    (2, 'Too_difficult', 'È troppo difficile'),
    (3, 'Too_short', 'Le sessioni sono troppo brevi'),
    (4, 'Too_easy', 'È troppo facile'),
    (5, 'Bugs', 'L''app ha dei bug'),
    (6, 'Other', 'Un altro motivo');
